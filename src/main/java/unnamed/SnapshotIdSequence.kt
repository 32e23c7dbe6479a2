/*
 * Lists every id in a Compose snapshot id set: first the ids in belowBound, then the ids marked in
 * the two 64-bit bitmaps starting at lowerBound. In lowerSet, bit i stands for lowerBound + i, so
 * lowerBound 100 with lowerSet 0b101 yields 100 and 102.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotIdSet

class SnapshotIdSequence(private val snapshotIds: SnapshotIdSet) : Sequence<Int> {
    override fun iterator(): Iterator<Int> = sequence {
        snapshotIds.belowBound?.let {
            it.forEach {
                yield(it)
            }
        }
        if (snapshotIds.lowerSet != 0L) {
            for (index in 0 until 64) {
                if ((snapshotIds.lowerSet and (1L shl index)) != 0L) {
                    yield(index + snapshotIds.lowerBound)
                }
            }
        }
        // upperSet covers the next 64 ids, so bit 3 with lowerBound 100 yields 167.
        if (snapshotIds.upperSet != 0L) {
            for (index in 0 until 64) {
                if ((snapshotIds.upperSet and (1L shl index)) != 0L) {
                    yield(index + 64 + snapshotIds.lowerBound)
                }
            }
        }
    }.iterator()
}
