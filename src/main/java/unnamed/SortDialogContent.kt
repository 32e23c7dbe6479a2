/*
 * Builds the body of a sort dialog over a SortModel. It shows a spinner while loading, then a
 * reorderable list of items with enable checkboxes, then cancel and OK buttons plus a select
 * toggle. Checks, moves and toggles go straight to the model, and OK waits for the save job before
 * calling onConfirm.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.DragIndicator
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.multicam.sort.SortState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.DragDropList
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import kotlinx.coroutines.launch

class SortDialogContent(
    val sortState: SortState,
    val sortModel: SortModel,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke(): Unit {
        // The spinner is added above the list, not in its place, so the items stay visible during
        // loading.
        if(sortState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(Size.s),
            )
        }
        DragDropList(
            modifier = Modifier.weight(1f, false),
            items = sortModel.items,
            onMoved = remember(sortModel) { sortModel::onMove },
        ) { item, _ ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checkbox changes go to the model by item id rather than changing the item here.
                Checkbox(checked = item.isEnabled, onCheckedChange = { sortModel.onChange(item.id, it) })
                Text(item.name, Modifier.weight(1f))
                Icon(iconz.DragIndicator, contentDescription = null, modifier = Modifier.size(Size.t))
            }
        }
        // Saved first; the caller reads the order back once it is stored.
        DialogButtons(
            onCancel = onCancel,
            onOk = remember(sortModel, onConfirm) { { sortModel.viewModelScope.launch { sortModel.save().join(); onConfirm() } } },
        ) {
            // When every item is enabled this clears them all, and otherwise it enables all. With
            // 2 of 3 enabled it selects all; an empty list counts as all enabled.
            TextButton(onClick = { if (sortModel.items.all { it.isEnabled }) sortModel.selectNone() else sortModel.selectAll() }) {
                Text(stringResource(R.string.select_all))
            }
        }
    }
}
