/*
 * Checks Stopwatch's elapsed-time arithmetic, restart and Parcel round trip. It also covers
 * OptionalValue's presence flag and its exact messages for get on empty and for null, and it
 * checks that BundleHolder keeps its own copy of the Bundle it is given and shares the Logger
 * instance.
 */
package library

import android.os.Bundle
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.state.BundleHolder
import app.state.OptionalValue
import app.state.Stopwatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StateTest {
    @Test fun stopwatchMeasuresBetweenStarts() {
        val a = Stopwatch(0).apply { nanoStart = 1_000_000 }
        val b = Stopwatch(0).apply { nanoStart = 4_000_000 }
        // The result is (other's nanoStart − this one's) / 1000: (4,000,000 − 1,000,000) / 1000 =
        // 3000 µs; swapping the two gives −3000.
        assertEquals(3000, a.elapsedMicrosSince(b))
        assertEquals(-3000, b.elapsedMicrosSince(a))
    }

    @Test fun stopwatchElapsedGrows() {
        val watch = Stopwatch()
        // A 5 ms sleep must add at least 5000 µs, and restart brings the count back below that.
        Thread.sleep(5)
        assertTrue(watch.elapsedMicros() >= 5000)
        watch.restart()
        assertTrue(watch.elapsedMicros() < 5000)
    }

    @Test fun stopwatchParcelRoundTrip() {
        val watch = Stopwatch()
        val parcel = Parcel.obtain()
        watch.writeToParcel(parcel, 0)
        // Rewind before reading, because writing left the position at the end.
        parcel.setDataPosition(0)
        val read = Stopwatch.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(watch.wallTimeMicros, read.wallTimeMicros)
        assertEquals(watch.nanoStart, read.nanoStart)
    }

    @Test fun optionalValueGetsPresentValue() {
        val value = OptionalValue("x")
        assertTrue(value.isPresent)
        assertEquals("x", value.get())
    }

    @Test fun optionalValueEmptyThrowsOnGet() {
        val empty = OptionalValue<String>()
        assertFalse(empty.isPresent)
        try {
            empty.get(); fail()
        } catch (e: NoSuchElementException) {
            assertEquals("No value present", e.message)
        }
    }

    @Test fun optionalValueRejectsNull() {
        try {
            // Null is refused at construction with a NullPointerException, not turned into an
            // empty value.
            OptionalValue<String?>(null); fail()
        } catch (e: NullPointerException) {
            assertEquals("value for optional is empty.", e.message)
        }
    }

    @Test fun bundleHolderKeepsItsOwnCopy() {
        val source = Bundle().apply { putString("k", "v") }
        val holder = BundleHolder(source)
        // An overwritten key and a new key in the source after construction must not reach the
        // holder's bundle.
        source.putString("k", "changed")
        source.putInt("n", 1)
        assertEquals("v", holder.bundle.getString("k"))
        assertFalse(holder.bundle.containsKey("n"))
        assertSame(logging.Logger.getInstance(), BundleHolder.logger)
        // The no-argument holder starts with an empty bundle.
        assertTrue(BundleHolder().bundle.isEmpty)
    }
}
