/*
 * Lazily yields one ScatterMapEntry for each full slot of a MutableScatterMap, walking its
 * metadata array one 64-bit group (eight slot bytes) at a time.
 */
package unnamed

import androidx.collection.MutableScatterMap

/**
 * mapIterator.current is overwritten before each yield, so it always holds the slot of the entry
 * most recently handed to the consumer.
 */
fun ScatterMapEntrySequence(map: MutableScatterMap<Any?, Any?>, mapIterator: MutableMapWrapperEntriesIterator) = sequence<ScatterMapEntry> {
    val map1 = map
    val metadata = map1.metadata
    val lastIndex = metadata.size - 2
    // A metadata array shorter than two longs yields an empty sequence.
    if (lastIndex < 0) {
        return@sequence
    }

    var index = 0
    while (true) {
        var metaDataLong = metadata[index]
        if ((metaDataLong.inv() shl 7) and metaDataLong and -9187201950435737472L.toLong() != (-9187201950435737472L).toLong()) {
            // The group at lastIndex is scanned for only seven slots, and the loop then stops
            // after it.
            val numberOfBits = if (index == lastIndex) 7 else 8
            // Iterate through every slot in the current metadata group
            for (bitIndex in 0 until numberOfBits) {
                // Slot is full (high bit clear)
                if ((metaDataLong and 0xFF) < 128L) {
                    // Slot index is group times eight plus byte position; for example group 2,
                    // byte 3 gives slot 19.
                    mapIterator.current = (index shl 3) + bitIndex
                    val k = map1.keys
                    val v = map1.values
                    val iter = mapIterator
                    yield(ScatterMapEntry(iter.current, k, v))
                }
                // Shifting brings the next slot's byte into the low eight bits that the full-slot
                // test reads.
                metaDataLong = metaDataLong shr 8
            }
            if (numberOfBits != 8) {
                break
            }
        }
        // This stop is still needed when the group test fails at lastIndex or when a full
        // eight-slot group was scanned.
        if (index == lastIndex) {
            break
        }
        ++index
    }
}
