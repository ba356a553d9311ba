/*
 * Tests readUtf8Line and selectPrefix on a Buffer. readUtf8Line gets the index of the line feed,
 * returns the text before it without a trailing CR, and consumes the line feed too. selectPrefix
 * returns the index of the matched option, -1 when nothing matches, or -2 when the data runs out
 * before a decision and the flag is true.
 */
package library

import buffer.readUtf8Line
import buffer.selectPrefix
import buffer.Buffer
import buffer.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BufferUtilsTest {
    private fun buffer(text: String) = Buffer().writeUtf8(text) // 4-byte segments

    @Test fun readsLineEndingInLf() {
        val b = buffer("first line\nrest")
        // 10 is the index of the line feed; the line and the line feed are consumed, leaving the
        // four bytes of rest.
        assertEquals("first line", readUtf8Line(b, 10))
        assertEquals(4L, b.size)
        assertEquals("rest", b.readString(4, Charsets.UTF_8))
        // Once the last bytes are read, no segment remains, so head is null.
        assertNull(b.head)
    }

    @Test fun readsLineEndingInCrLf() {
        val b = buffer("abc\r\nnext\n")
        // The line feed is at index 4 and the CR at index 3, which is dropped from the line.
        assertEquals("abc", readUtf8Line(b, 4))
        assertEquals("next", readUtf8Line(b, 4))
        assertNull(b.head)
    }

    @Test fun readsEmptyLine() {
        val b = buffer("\nx")
        // A line feed at index 0 gives an empty line and leaves one byte.
        assertEquals("", readUtf8Line(b, 0))
        assertEquals(1L, b.size)
    }

    // Options 0 "abcdefgh", 1 "x", 2 "ab": select {a, x}; scan "b"; then (prefix 2) scan "cdefgh".
    private val options = Options(
        intArrayOf(
            2, -1, 'a'.code, 'x'.code, -6, 1,
            -1, -1, 'b'.code, -10,
            -6, 2, 'c'.code, 'd'.code, 'e'.code, 'f'.code, 'g'.code, 'h'.code, 0,
        )
    )

    @Test fun selectsTheMatchingOption() {
        assertEquals(0, selectPrefix(buffer("abcdefgh!"), options, false)) // scan across segments
        assertEquals(1, selectPrefix(buffer("xyz"), options, false))
        assertEquals(2, selectPrefix(buffer("abX"), options, false)) // longest full option on the path
        // selectPrefix only looks at the bytes, so all nine are still there afterwards.
        assertEquals(9L, buffer("abcdefgh!").also { selectPrefix(it, options, false) }.size) // nothing consumed
    }

    @Test fun returnsMinusOneWithoutMatch() {
        assertEquals(-1, selectPrefix(buffer("q"), options, false))
        assertEquals(-1, selectPrefix(buffer("acd"), options, true))
        assertEquals(-1, selectPrefix(Buffer(), options, false))
    }

    @Test fun returnsMinusTwoWhenDataEndsBeforeADecision() {
        assertEquals(-2, selectPrefix(buffer("abcd"), options, true))
        // With the flag false, data that ends early settles on option 2, the longest option
        // already matched; with the flag true, the same bytes give -2.
        assertEquals(2, selectPrefix(buffer("abcd"), options, false))
        assertEquals(-2, selectPrefix(buffer("a"), options, true))
        // An empty buffer gives -2 with the flag true and -1 with it false, as the previous test
        // shows.
        assertEquals(-2, selectPrefix(Buffer(), options, true))
    }
}
