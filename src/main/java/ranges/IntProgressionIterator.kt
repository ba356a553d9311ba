/*
 * Steps from first toward last by step and stops once the value equal to last has been returned,
 * so 1, 3, 1 yields 1, 2, 3; an empty progression starts with hasNext false.
 */
package ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 */
class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next: Int = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val next = this.next
        if (next == last) {
            if (!hasNext()) throw NoSuchElementException()
            hasNext = false
        } else {
            this.next = next + step
        }
        return next
    }
}
