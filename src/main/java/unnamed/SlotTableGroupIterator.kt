/*
 * Walks the sibling groups of a slot table from index up to end. It refuses to start while a
 * writer is open and fails if the table's version changes during the walk.
 */
package unnamed

import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.groupSize
import java.util.ConcurrentModificationException

class SlotTableGroupIterator(
    private var index: Int,
    private val table: SlotTable,
    private val end: Int
) : Iterator<SlotTableGroup> {
    private val version = table.version

    init {
        if (table.writer)
            throw ConcurrentModificationException()
    }

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): SlotTableGroup {
        if (table.version != version)
            throw ConcurrentModificationException()
        val result = SlotTableGroup(index, table, version)
        // Stepping by the group's size lands on the next sibling, so nested groups are skipped.
        index += table.groups.groupSize(index)
        return result
    }
}
