/*
 * Fills a dialog column with a lazy list whose item content comes from a handler built on the
 * shared mutable state and the item callback, then places the dialog buttons below it, whose
 * dismiss action works on that same state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.DialogContentLambda2(
    itemContent: (Any?) -> Unit,
    onItemClick: MutableState<Any?>,
) {
    // Keyed on the callback, so the handler is rebuilt only when a different callback is passed
    // in.
    val itemContent = remember(itemContent) {
        ValueChangeHandler(3, onItemClick, itemContent)
    }
    // Weight makes the list take only the column height that is left over, so the buttons below it
    // stay visible.
    val modifier = Modifier.weight(1f)
    val spacedBy = Arrangement.spacedBy(Margin.t)
    LazyColumn(
        modifier = modifier,
        verticalArrangement = spacedBy,
        content = itemContent,
    )

    DialogButtons(
        onDismiss = remember { UiActionLambda(onItemClick, 4) }
    )
}
