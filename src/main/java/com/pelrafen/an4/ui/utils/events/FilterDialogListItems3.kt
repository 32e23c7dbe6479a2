/*
 * Renders one lazy filter-dialog row: the label at the index goes to ListItemPro with a click
 * handler built from the callback, index and shared selected state.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.utils.ListItemPro
import unnamed.MultiActionLambda4

class FilterDialogListItems3<T>(
    val labels: List<String>,
    val selections: List<T>,
    val onItemClick: (Int) -> Unit,
    val selectedState: MutableState<T?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val label = labels.get(index)
        // Dividers show only when selections holds two or more entries.
        val hasMultiSel = selections.size > 1
        ListItemPro(
            label = label,
            hasDivider = hasMultiSel,
            onClick = remember(onItemClick, index) {
                // The handler is rebuilt only when the callback or index changes.
                MultiActionLambda4(onItemClick, index, selectedState, 0)
            }
        )
    }
}
