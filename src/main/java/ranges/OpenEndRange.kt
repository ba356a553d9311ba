package ranges

/**
 * A [ClosedRange] that also reports whether its end is open.
 */
interface OpenEndRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Returns whether the end of this range is open.
     */
    fun isOpenEnded(): Boolean
}
