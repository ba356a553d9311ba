/*
 * Checks that the cancel listener runs exactly once, whether cancel is called twice after it is
 * set or the listener is set after cancelling.
 */
package library

import app.util.CancellationSignal
import org.junit.Assert.assertEquals
import org.junit.Test

class CancellationSignalTest {
    @Test fun listenerRunsOnceOnRepeatedCancel() {
        val signal = CancellationSignal()
        var calls = 0
        signal.setOnCancelListener { calls++ }
        // Setting the listener does not call it by itself.
        assertEquals(0, calls)
        signal.cancel()
        signal.cancel()
        assertEquals(1, calls)
    }

    @Test fun listenerSetAfterCancelRunsAtOnce() {
        val signal = CancellationSignal()
        signal.cancel()
        var calls = 0
        signal.setOnCancelListener { calls++ }
        assertEquals(1, calls)
    }
}
