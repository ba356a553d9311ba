package j12

import app.error.MalformedDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MalformedDataExceptionTest {
    @Test fun keepsMessage() {
        assertEquals("bad row", MalformedDataException("bad row", 0).message)
        assertEquals("bad row", MalformedDataException("bad row", 1).message)
    }

    @Test fun nullMessageIsCheckedOnlyWhenNIsOne() {
        assertNull(MalformedDataException(null, 0).message)
    }

    @Test(expected = NullPointerException::class)
    fun nullMessageWithNOneThrows() {
        MalformedDataException(null, 1)
    }
}
