/*
 * Shows a list whose rows the user can reorder by long-pressing and dragging, using the
 * reorderable library on top of a LazyColumn. The list state reports each move as a pair of
 * indices and buzzes the device. The long-press delay is shortened to 200 ms only inside this
 * list.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * If canDragOver or onDragEnd is null, it is passed to the library as is. itemContent gets each
 * item together with a flag that is true while that row is being dragged.
 */
@Composable
fun <T> DragDropList(
    modifier: Modifier = Modifier,
    items: List<T>,
    onMoved: (Int, Int) -> Unit,
    onDragEnd: ((Int, Int) -> Unit)? = null,
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null,
    itemContent: @Composable (T, isDragging: Boolean) -> Unit
) {

    val haptic = LocalHapticFeedback.current
    val state = rememberReorderableLazyListState(

        onMove = remember(onMoved, haptic) { { from: ItemPosition, to: ItemPosition ->
            onMoved(from.index, to.index)
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        } },
        canDragOver = canDragOver,
        onDragEnd = onDragEnd
    )

    // adjusted view configuration for the drag gesture
    UpdateViewConfiguration(200L) {
        LazyColumn(
            state = state.listState,
            modifier = modifier
                .reorderable(state)
                .detectReorderAfterLongPress(state)
        ) {
            // The key is the item's string form, and the same string is given to ReorderableItem.
            // Each item's toString must therefore be unique, because LazyColumn rejects duplicate
            // keys.
            items(items, key = { it.toString() }) { item ->
                ReorderableItem(state, key = item.toString()) { isDragging ->
                    itemContent(item, isDragging)
                }
            }
        }
    }
}

/**
 * Runs content with the long-press timeout set to longPressTimeoutMillis, the rest of the view
 * configuration as it is.
 */
@Composable
private fun UpdateViewConfiguration(longPressTimeoutMillis: Long, content: @Composable () -> Unit) {
    val base = LocalViewConfiguration.current
    val updated = remember(base, longPressTimeoutMillis) {
        // Delegating with "by base" forwards every other ViewConfiguration member to the current
        // configuration unchanged.
        object : ViewConfiguration by base {
            override val longPressTimeoutMillis: Long = longPressTimeoutMillis
        }
    }
    CompositionLocalProvider(LocalViewConfiguration provides updated, content = content)
}
