/*
 * Lazily yields the index of every occupied slot by walking the map's metadata words, each of
 * which holds eight one-byte slot states. It yields nothing when the array has fewer than two
 * words.
 */
package unnamed

import androidx.collection.MutableScatterMap

// Последовательность индексов занятых слотов карты
internal fun ScatterMapKeySequence(map: MutableScatterMap<*, *>): Sequence<Int> = sequence {
    val metadata = map.metadata
    val last = metadata.size - 2
    if (last < 0) return@sequence

    var i = 0
    while (true) {
        var slot = metadata[i]
        // Группа пропускается, если в ней нет ни одного занятого слота
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Gives 8 for every group before last and 7 for the last group. For example, with last
            // = 1, i = 0 gives 8 and i = 1 gives 7.
            val bitCount = 8 - ((i - last).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A low byte below 0x80 counts as occupied and yields index i * 8 + j, so i = 1
                // with j = 3 yields 11.
                if ((slot and 0xffL) < 0x80L) {
                    yield(i.shl(3).plus(j))
                }
                slot = slot shr 8
            }
            // A count short of 8 means the last group was just scanned, so the sequence ends.
            if (bitCount != 8) return@sequence
        }
        if (i == last) break
        i++
    }
}
