/*
 * Renders one lazy-list item as a table row: an optional header, then columnCount bordered cells
 * in a row, then an optional footer. Column widths live in cellStates, keyed by column index and
 * shared by every row. Each cell is therefore laid out at least as wide as the widest cell
 * measured earlier in its column, which lines the columns up across rows.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp

class TableViewItemContent(
    private val header: (@Composable (Int) -> Unit)?,
    private val content: @Composable (Int) -> Modifier,
    private val onItemClick: ((Int) -> Unit)?,
    private val footer: (@Composable (Int) -> Unit)?,
    private val columnCount: Int,
    private val borderColor: Color,
    private val onCellClick: ((Int, Int) -> Unit)?,
    private val cellStates: SnapshotStateMap<Int, Int>,
    private val cellContent: @Composable (Int, Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        header?.invoke(index)
        // A row click is added only when onItemClick is set. Otherwise the empty Modifier leaves
        // content's modifier unchanged.
        val rowModifier = content(index).then(onItemClick?.let { Modifier.clickable { it(index) } } ?: Modifier)
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            repeat(columnCount) { columnIndex ->
                val cellModifier = Modifier
                    .border(1.dp, borderColor)
                    .layout { measurable, constraints ->
                        // Cells of one column share the widest width measured so far
                        val placeable = measurable.measure(constraints)
                        // Example: if column 0 stored 80px and this cell measures 60px, the cell
                        // takes 80px. A cell measuring 100px raises the stored width to 100px.
                        val width = maxOf(cellStates[columnIndex] ?: 0, placeable.width)
                        cellStates[columnIndex] = width
                        // The reported width can be larger than the content. The content is placed
                        // at the top-left, and any extra width stays empty inside the border.
                        layout(width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
                    .then(onCellClick?.let { Modifier.clickable { it(columnIndex, index) } } ?: Modifier)

                Box(modifier = cellModifier, contentAlignment = Alignment.TopStart) {
                    cellContent(columnIndex, index)
                }
            }
        }
        footer?.invoke(index)
    }
}
