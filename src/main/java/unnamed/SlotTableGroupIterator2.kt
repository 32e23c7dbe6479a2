/*
 * Iterates the children recorded in a group's source information and turns each one into a group
 * view over the slot table. Anchors become SlotTableGroup objects at the anchor's location, nested
 * source information becomes a GroupSourceCursor, and anything else raises a runtime error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.composeRuntimeError

class SlotTableGroupIterator2(
        val slotTable: SlotTable,
        val index: Int,
        val sourceInfo: GroupSourceInformation,
        val owner: ArgumentStore
) : Iterator<Any> {
    var current = 0

    /**
     * The version is read once here, so each SlotTableGroup produced carries the table's version
     * from construction time.
     */
    val version = slotTable.version

    override fun hasNext(): Boolean = current < (sourceInfo.groups?.size ?: 0)

    override fun next(): Any {
        val itemIndex = sourceInfo.groups?.get(current++)
        return when (itemIndex) {
            is Anchor -> SlotTableGroup(itemIndex.location, slotTable, version)
            is GroupSourceInformation -> {
                val groupIndex = current - 1
                val path = GroupIndexLocator(owner, groupIndex)
                GroupSourceCursor(slotTable, index, itemIndex, path)
            }
            else -> composeRuntimeError("Unexpected group information structure")
        }
    }
}
