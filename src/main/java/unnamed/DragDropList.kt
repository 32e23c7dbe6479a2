/*
 * Shows items in a lazy column whose rows can be reordered by long-press and drag, with a vertical
 * scrollbar. The caller owns the reorder state, which also supplies the scroll state, and draws
 * each item given a flag telling whether that row is being dragged.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.verticalScrollbar
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable

@Composable
fun <T> DragDropList(
    reorderState: ReorderableLazyListState,
    modifier: Modifier,
    items: List<T>,
    itemContent: @Composable (T, Boolean) -> Unit
) {
    // The caller's modifier is chained after the reorder, long-press and scrollbar modifiers
    // rather than replacing them.
    LazyColumn(
        modifier = Modifier
            .reorderable(reorderState)
            .detectReorderAfterLongPress(reorderState)
            .verticalScrollbar(reorderState.listState)
            .then(modifier),
        state = reorderState.listState,
        verticalArrangement = Arrangement.spacedBy(Margin.s)
    ) {
        // Lazy and reorder keys are both the item's toString(), so items need distinct strings.
        items(items, key = { it.toString() }) { item ->
            ReorderableItem(reorderState, key = item.toString()) { isDragging ->
                itemContent(item, isDragging)
            }
        }
    }
}
