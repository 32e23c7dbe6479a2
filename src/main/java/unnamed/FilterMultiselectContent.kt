/*
 * Fills a column scope with a lazy list of the given items spaced by Margin.s, followed by dialog
 * buttons. The list body comes from ListContentLambda, which receives the items, the click
 * callback and the item renderer. The confirm action is an ActionHandler built around
 * selectionState.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

// Содержимое диалога фильтра с множественным выбором: список и кнопки
class FilterMultiselectContent(
    val items: List<Any?>,
    val onItemClick: (Any?) -> Any?,
    val itemContent: (Any?, Any?) -> Any?,
    val selectionState: MutableState<Any?>,
) {
    @Composable
    fun ColumnScope.Content() {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            content = remember(items, onItemClick, itemContent) {
                ListContentLambda(items, onItemClick, itemContent, 6)
            },
        )

        DialogButtons(
            onConfirm = remember { ActionHandler(selectionState, 29) },
        )
    }
}
