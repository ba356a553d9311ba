// Stands in for okio.Segment (a node of the buffer's segment ring; Okio keeps it internal).
package hb

class u_2(
    /** data */
    @JvmField val a: ByteArray = ByteArray(SIZE),
    /** pos: the next byte to read */
    @JvmField var b: Int = 0,
    /** limit: the first byte free to write */
    @JvmField var c: Int = 0,
) {
    /** next segment in the ring */
    @JvmField var f: u_2? = null

    /** previous segment in the ring */
    @JvmField var g: u_2? = null

    companion object {
        /** Kept small (Okio uses 8192) so data spans several segments. */
        const val SIZE = 4
    }
}
