// Stands in for okio.Options (its select trie, which Okio keeps internal).
package buffer

class Options(
    @JvmField val trie: IntArray,
)
