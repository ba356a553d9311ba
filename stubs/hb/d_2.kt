// Stands in for okio.Buffer (the segment ring and the reads BufferUtils calls under scrambled names).
package hb

import java.io.EOFException
import java.nio.charset.Charset

class d_2 {
    /** head: the first segment of the ring, null when the buffer is empty */
    @JvmField var q: u_2? = null

    var size: Long = 0L
        private set

    /** writeUtf8: appends the string's UTF-8 bytes. */
    fun writeUtf8(string: String): d_2 = write(string.toByteArray(Charsets.UTF_8))

    /** write: appends the bytes, filling the tail segment and then new ones. */
    fun write(source: ByteArray): d_2 {
        var offset = 0
        while (offset < source.size) {
            val head = q
            var tail = head?.g
            if (tail == null || tail.c == u_2.SIZE) {
                val segment = u_2()
                if (head == null) {
                    segment.f = segment
                    segment.g = segment
                    q = segment
                } else {
                    segment.g = tail
                    segment.f = head
                    tail!!.f = segment
                    head.g = segment
                }
                tail = segment
            }
            val count = minOf(u_2.SIZE - tail.c, source.size - offset)
            System.arraycopy(source, offset, tail.a, tail.c, count)
            tail.c += count
            offset += count
            size += count
        }
        return this
    }

    /** getByte: the byte at [pos] without consuming anything. */
    fun Q(pos: Long): Byte {
        if (pos < 0 || pos >= size) throw IndexOutOfBoundsException("pos=$pos size=$size")
        var segment = q!!
        var offset = pos
        while (offset >= segment.c - segment.b) {
            offset -= segment.c - segment.b
            segment = segment.f!!
        }
        return segment.a[segment.b + offset.toInt()]
    }

    /** readString: consumes [byteCount] bytes and decodes them with [charset]. */
    fun f0(byteCount: Long, charset: Charset): String {
        require(byteCount in 0..Int.MAX_VALUE) { "byteCount: $byteCount" }
        if (size < byteCount) throw EOFException()
        val bytes = ByteArray(byteCount.toInt())
        var offset = 0
        while (offset < bytes.size) {
            val head = q!!
            val count = minOf(head.c - head.b, bytes.size - offset)
            System.arraycopy(head.a, head.b, bytes, offset, count)
            offset += count
            consume(head, count)
        }
        return String(bytes, charset)
    }

    /** skip: discards [byteCount] bytes. */
    fun a(byteCount: Long) {
        var remaining = byteCount
        while (remaining > 0) {
            val head = q ?: throw EOFException()
            val count = minOf(remaining, (head.c - head.b).toLong()).toInt()
            consume(head, count)
            remaining -= count
        }
    }

    private fun consume(head: u_2, count: Int) {
        head.b += count
        size -= count
        if (head.b == head.c) {
            // Drop the emptied head from the ring.
            val next = head.f
            if (next === head) {
                q = null
            } else {
                next!!.g = head.g
                head.g!!.f = next
                q = next
            }
            head.f = null
            head.g = null
        }
    }
}
