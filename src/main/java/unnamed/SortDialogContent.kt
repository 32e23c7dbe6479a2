package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.multicam.sort.SortState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.DragDropList
import com.pelrafen.an4.ui.utils.theme.Size

class SortDialogContent(
    val sortState: SortState,
    val sortModel: SortModel,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke(): Unit {
        // The spinner is added above the list, and the list is still composed while loading.
        if(sortState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(Size.s),
            )
        }
        DragDropList(
            modifier = Modifier.weight(1f, false),
            items = sortModel.items,
            onMove = remember(sortModel) { ItemMoveAction(sortModel, 6) },
            content = rememberComposableLambda(-815447162, true, SortItemContent(sortModel, 0)),
        )
        DialogButtons(
            onCancel = onCancel,
            onConfirm = remember(sortModel, onConfirm) { ConfirmAction(sortModel, onConfirm, false, 3) },
            predecessor = rememberComposableLambda(
                -46762368,
                true,
                SortButtonsContent(sortModel, 5)
            ) as @Composable () -> Unit
        )
    }
}
