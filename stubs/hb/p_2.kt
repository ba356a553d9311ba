// Stands in for okio.Options (its select trie, which Okio keeps internal).
package hb

class p_2(
    /** trie */
    @JvmField val r: IntArray,
)
