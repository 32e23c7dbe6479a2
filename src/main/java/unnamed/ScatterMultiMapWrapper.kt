/*
 * Wraps a MutableScatterMap in a data class, so equality and hashing follow the map.
 */
package unnamed

import androidx.collection.MutableScatterMap

data class MutableScatterMultiMap<K, V>(
    val map: MutableScatterMap<K, V>
)
