package unnamed

import androidx.collection.MutableScatterMap

class ScatterMapIndexSequence<K, V>(val map: MutableScatterMap<K, V>) {

    // Yields the slot index of every occupied entry
    fun indexSequence(): Sequence<Int> = sequence {
        val metadata = map.metadata
        // The final metadata word is never scanned, and metadata shorter than two words yields
        // nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) { return@sequence }
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups whose slots are all empty or deleted
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group holds only seven slots
                val filledSlotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until filledSlotCount) {
                    // A control byte below 128 marks a full slot. The index is group * 8 + slot,
                    // so group 2, slot 5 gives 21.
                    if (slot and 0xFF < 128) {
                        yield((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (filledSlotCount != 8) {
                    return@sequence
                }
            }
        }
    }
}
