package buffer

/**
 * Lowercase hex digits as UTF-8 bytes, indexed by nibble value 0 to 15.
 */
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun readUtf8Line(
    source: Buffer,
    newLine: Long
): String {
    // The newLine > 0 check keeps newLine - 1 from reaching -1 when the line is empty.
    return if (newLine > 0 && source.getByte(newLine - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result: String = source.readString(newLine - 1, Charsets.UTF_8)
        source.skip(2)
        result
    } else {
        // Read everything until '\n', which might be the last byte of the buffer.
        val result: String = source.readString(newLine, Charsets.UTF_8)
        source.skip(1)
        result
    }
}

/**
 * Returns the matched option index, -1 when nothing matches, or -2 when selectTruncated is set and
 * the data ends before a decision.
 */
fun selectPrefix(source: Buffer, options: Options, selectTruncated: Boolean): Int {
    // With no data at all, truncated mode reports -2 at once.
    val head = source.head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    // Each trie node is a pair: a negative scan length or a select count, then a prefix index or
    // -1.
    val trie = options.trie
    var triePos = 0
    // The last full option seen on the path, returned when a later byte mismatches.
    var prefixIndex = -1

    navigateTrie@ while (true) {
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // Stop once the data has run out.
        if (s == null) break

        if (scanOrSelect < 0) {
            // Scan: each of the next bytes has to match the trie in order.
            val scanByteCount = -scanOrSelect
            val trieLimit = triePos + scanByteCount
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return prefixIndex // Fail 'cause we found a mismatch.
                val scanComplete = triePos == trieLimit
                if (pos == limit) {
                    // Switch to the next segment.
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    // Segments form a ring, so getting back to head means every byte has been
                    // read.
                    if (s === head) {
                        if (!scanComplete) break@navigateTrie // The data ran out in the middle of the scan.
                        s = null // No more segments; the data ran out.
                    }
                }
                if (scanComplete) {
                    val possibleNextStep = trie[triePos]
                    if (possibleNextStep >= 0) {
                        return possibleNextStep // Found a selected option.
                    }
                    // A negative step encodes a trie position; for example, -12 resumes at triePos
                    // 12.
                    triePos = -possibleNextStep
                    continue@navigateTrie // Found an internal option.
                }
            }
        } else {
            // Linear search the next bytes by their index in the options.
            val selectChoiceCount = scanOrSelect
            val selectLimit = triePos + selectChoiceCount
            var byte = data[pos++].toInt() and 0xff
            for (i in triePos until selectLimit) {
                if (byte == trie[i]) {
                    // Each next step sits selectChoiceCount slots after its matching byte.
                    val possibleNextStep = trie[i + selectChoiceCount]
                    if (pos == limit) {
                        s = s!!.next // Advance to the next segment.
                        pos = s!!.pos
                        data = s.data
                        limit = s.limit
                        if (s === head) {
                            s = null // No more segments; the data ran out.
                        }
                    }
                    if (possibleNextStep >= 0) {
                        return possibleNextStep // Found a selected option.
                    }
                    triePos = -possibleNextStep.toInt()
                    continue@navigateTrie // Found an internal option.
                }
            }
            return prefixIndex // Fail 'cause we didn't find a matching byte.
        }
    }

    if (!selectTruncated) {
        return prefixIndex // We were exhausted and not in select truncated mode.
    }

    return -2
}
