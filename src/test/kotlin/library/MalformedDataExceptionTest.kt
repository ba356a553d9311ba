/*
 * Pins what MalformedDataException does with a null message: it stays null when n is 0 and throws
 * NullPointerException when n is 1.
 */
package library

import app.error.MalformedDataException
import org.junit.Assert.assertNull
import org.junit.Test

class MalformedDataExceptionTest {
    @Test fun nullMessageIsCheckedOnlyWhenNIsOne() {
        assertNull(MalformedDataException(null, 0).message)
    }

    @Test(expected = NullPointerException::class)
    fun nullMessageWithNOneThrows() {
        MalformedDataException(null, 1)
    }
}
