// Stands in for okio.Buffer (the segment ring and the reads BufferUtils calls; Okio keeps the ring internal).
package buffer

import java.io.EOFException
import java.nio.charset.Charset

class Buffer {
    /** The first segment of the ring, null when the buffer is empty. */
    @JvmField var head: Segment? = null

    var size: Long = 0L
        private set

    /** Appends the string's UTF-8 bytes. */
    fun writeUtf8(string: String): Buffer = write(string.toByteArray(Charsets.UTF_8))

    /** Appends the bytes, filling the tail segment and then new ones. */
    fun write(source: ByteArray): Buffer {
        var offset = 0
        while (offset < source.size) {
            val head = this.head
            var tail = head?.prev
            if (tail == null || tail.limit == Segment.SIZE) {
                val segment = Segment()
                if (head == null) {
                    segment.next = segment
                    segment.prev = segment
                    this.head = segment
                } else {
                    segment.prev = tail
                    segment.next = head
                    tail!!.next = segment
                    head.prev = segment
                }
                tail = segment
            }
            val count = minOf(Segment.SIZE - tail.limit, source.size - offset)
            System.arraycopy(source, offset, tail.data, tail.limit, count)
            tail.limit += count
            offset += count
            size += count
        }
        return this
    }

    /** The byte at [pos], without consuming anything. */
    fun getByte(pos: Long): Byte {
        if (pos < 0 || pos >= size) throw IndexOutOfBoundsException("pos=$pos size=$size")
        var segment = head!!
        var offset = pos
        while (offset >= segment.limit - segment.pos) {
            offset -= segment.limit - segment.pos
            segment = segment.next!!
        }
        return segment.data[segment.pos + offset.toInt()]
    }

    /** Consumes [byteCount] bytes and decodes them with [charset]. */
    fun readString(byteCount: Long, charset: Charset): String {
        require(byteCount in 0..Int.MAX_VALUE) { "byteCount: $byteCount" }
        if (size < byteCount) throw EOFException()
        val bytes = ByteArray(byteCount.toInt())
        var offset = 0
        while (offset < bytes.size) {
            val head = this.head!!
            val count = minOf(head.limit - head.pos, bytes.size - offset)
            System.arraycopy(head.data, head.pos, bytes, offset, count)
            offset += count
            consume(head, count)
        }
        return String(bytes, charset)
    }

    /** Discards [byteCount] bytes. */
    fun skip(byteCount: Long) {
        var remaining = byteCount
        while (remaining > 0) {
            val head = this.head ?: throw EOFException()
            val count = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            consume(head, count)
            remaining -= count
        }
    }

    private fun consume(head: Segment, count: Int) {
        head.pos += count
        size -= count
        if (head.pos == head.limit) {
            // Drop the emptied head from the ring.
            val next = head.next
            if (next === head) {
                this.head = null
            } else {
                next!!.prev = head.prev
                head.prev!!.next = next
                this.head = next
            }
            head.next = null
            head.prev = null
        }
    }
}
