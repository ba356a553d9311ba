/*
 * Exposes an IntProgression's first and last as the bounds of a closed range. Equality, hashing
 * and text depend only on those bounds, never on step, and all empty ranges count as equal.
 */
package ranges

/**
 * An `Int` range from [start] value to the specified [endInclusive] value.
 */
class IntRange(start: Int, endInclusive: Int, step: Int) : IntProgression(start, endInclusive, step), ClosedRange<Int> {

    override val start: Int get() = first
    override val endInclusive: Int get() = last
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return if (isEmpty() && other.isEmpty()) {
                true
            } else {
                first == other.first && last == other.last
            }
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating any
        // two empty ranges as equal.
        if (isEmpty()) return -1
        return (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    /**
     * An empty range.
     */
    companion object {
        val EMPTY = IntRange(1, 0, 1)
    }
}
