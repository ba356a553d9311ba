package ranges

/**
 * A progression of values of type `Int` from [first] to [last] by [step]; [last] is the last
 * element reachable from [first] by [step] without passing the given end, e.g. 1, 10, step 2 ends
 * at 9.
 */
open class IntProgression(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) {
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        }
    }

    val first: Int = start

    val last: Int = progressionLastElement(start, endInclusive, step)

    val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

private fun progressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    else -> if (start <= end) end else end + differenceModulo(start, end, -step)
}
