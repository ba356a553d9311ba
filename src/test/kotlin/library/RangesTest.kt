/*
 * Specifies IntRange and IntProgression: a range is empty when first is above last, every empty
 * range equals every other and hashes to -1, and non-empty ranges compare and hash by first and
 * last. It also covers the first..last string, iteration by a positive or negative step, iterator
 * exhaustion and the rejection of step 0.
 */
package library

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ranges.IntProgression
import ranges.IntProgressionIterator
import ranges.IntRange

class RangesTest {
    @Test fun emptyWhenFirstIsAboveLast() {
        assertTrue(IntRange(5, 1, 1).isEmpty())
        assertTrue(IntRange.EMPTY.isEmpty())
        assertFalse(IntRange(3, 3, 1).isEmpty())
    }

    @Test fun emptyRangesAreEqualWhateverTheirBounds() {
        // Both ranges are empty, so their differing bounds do not matter.
        assertEquals(IntRange(5, 1, 1), IntRange(1, 0, 1))
        assertEquals(IntRange.EMPTY, IntRange(9, -9, 1))
    }

    @Test fun nonEmptyRangesCompareFirstAndLast() {
        assertEquals(IntRange(1, 5, 1), IntRange(1, 5, 1))
        assertNotEquals(IntRange(1, 5, 1), IntRange(1, 6, 1))
        // A progression with the same bounds is still not equal to the range.
        assertNotEquals(IntRange(1, 5, 1), IntProgression(1, 5, 1) as Any)
    }

    @Test fun hashMatchesEquals() {
        assertEquals(-1, IntRange(5, 1, 1).hashCode())
        assertEquals(-1, IntRange.EMPTY.hashCode())
        // A non-empty range hashes to 31 * first + last, so 31 * 2 + 7 = 69.
        assertEquals(31 * 2 + 7, IntRange(2, 7, 1).hashCode())
    }

    @Test fun toStringShowsFirstAndLast() {
        assertEquals("2..7", IntRange(2, 7, 1).toString())
        // Stepping by 2 from 1 gives 1, 3, 5, 7, 9; 10 is never reached, so last is 9.
        assertEquals("1..9", IntRange(1, 10, 2).toString()) // last is the last reachable element
    }

    @Test fun iteratesEveryStep() {
        assertEquals(listOf(1, 2, 3), IntRange(1, 3, 1).toList())
        assertEquals(listOf(1, 4, 7), IntProgression(1, 8, 3).toList())
        // A negative step counts down 5, 3, 1 and stops because the next value, -1, is below 0.
        assertEquals(listOf(5, 3, 1), IntProgression(5, 0, -2).toList())
        assertEquals(emptyList<Int>(), IntRange(5, 1, 1).toList())
    }

    @Test(expected = NoSuchElementException::class)
    fun nextAfterLastThrows() {
        val it = IntProgressionIterator(1, 2, 1)
        it.nextInt(); it.nextInt()
        assertFalse(it.hasNext())
        it.nextInt()
    }

    @Test(expected = NoSuchElementException::class)
    fun nextOnEmptyThrows() {
        IntProgressionIterator(5, 1, 1).nextInt()
    }

    @Test(expected = IllegalArgumentException::class)
    fun stepZeroIsRejected() {
        IntProgression(1, 2, 0)
    }
}
