// Stands in for okio.Segment (a node of the buffer's segment ring; Okio keeps it internal).
package buffer

class Segment(
    @JvmField val data: ByteArray = ByteArray(SIZE),
    /** The next byte to read. */
    @JvmField var pos: Int = 0,
    /** The first byte free to write. */
    @JvmField var limit: Int = 0,
) {
    /** The next segment in the ring. */
    @JvmField var next: Segment? = null

    /** The previous segment in the ring. */
    @JvmField var prev: Segment? = null

    companion object {
        /** Kept small (Okio uses 8192) so data spans several segments. */
        const val SIZE = 4
    }
}
