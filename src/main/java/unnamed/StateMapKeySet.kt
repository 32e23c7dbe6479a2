/*
 * A base for a mutable set view of a SnapshotStateMap's keys. Size, clear and isEmpty go straight
 * to the map.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

abstract class StateMapKeySet<K>(
    val map: SnapshotStateMap<K, *>
) : MutableSet<K> {

    final override val size: Int
        get() = map.size

    final override fun clear() = map.clear()

    final override fun isEmpty() = map.isEmpty()
}
