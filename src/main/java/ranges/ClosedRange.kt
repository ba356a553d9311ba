package ranges

/**
 * A range of values of type `T` with a [start] and an inclusive [endInclusive] bound.
 */
interface ClosedRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    fun isEmpty(): Boolean
}
