/*
 * Indexes Compose KeyInfo entries by location. Each entry gets a GroupRange built from its list
 * position, a running node offset and its node count. A later entry with the same location
 * replaces an earlier one. updateNodeCount changes one group's count and shifts the offsets of the
 * other groups that start at or after it.
 */
package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.KeyInfo
import androidx.compose.runtime.throwIllegalArgumentException

class KeyIndexTable(val keyInfos: List<KeyInfo>, val startIndex: Int) {
  init {
    if (startIndex < 0) {
      throwIllegalArgumentException("Invalid start index")
    }
  }

  val groups = ArrayList<GroupRange>()

  var scanIndex = 0

  val groupMap = MutableIntObjectMap<GroupRange>().apply {
    var index = 0
    val len = keyInfos.size
    for (i in 0 until len) {
      val key = keyInfos[i]
      set(key.location, GroupRange(i, index, key.nodes))
      // Offsets accumulate node counts, so counts 2, 3 and 1 give offsets 0, 2 and 5.
      index += key.nodes
    }
  }

  val lazyIndex: Lazy<Any?> = lazy(KeyIndexTableInitializer(this, 7))

  /**
   * Yields -1 when no group has that location.
   */
  fun indexOf(keyInfo: KeyInfo): Int = groupMap[keyInfo.location]?.startOffset ?: -1

  fun updateNodeCount(location: Int, nodeCount: Int): Boolean {
    val groupRange = groupMap[location] ?: return false
    val startSlots = groupRange.startOffset
    val delta = nodeCount - groupRange.nodeCount
    groupRange.nodeCount = nodeCount
    if (delta == 0) return true
    // Shift every other group that starts at or after the updated one
    groupMap.forEachValue { range ->
      if (range.startOffset >= startSlots && range != groupRange) {
        val newValue = range.startOffset + delta
        // A shift that would make an offset negative is skipped, leaving the old offset.
        if (newValue >= 0) range.startOffset = newValue
      }
    }
    return true
  }
}
