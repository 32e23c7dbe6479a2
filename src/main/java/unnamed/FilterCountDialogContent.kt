/*
 * Dialog column content that shows a title and then six step buttons, with offsets -30, -5, -1,
 * +1, +5 and +30. Each button is wired to onSelect through an ItemClickAction2 built from seekBase
 * and that button's offset-and-icon pair. The dialog ends with dialog buttons whose cancel handler
 * is built from visibilityState.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Forward30
import androidx.compose.material.icons.rounded.Forward5
import androidx.compose.material.icons.rounded.RemoveCircle
import androidx.compose.material.icons.rounded.Replay30
import androidx.compose.material.icons.rounded.Replay5
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.iconz

class FilterCountDialogContent(
    private val title: String,
    private val onSelect: (Int) -> Unit,
    private val seekBase: Int,
    private val visibilityState: MutableState<*>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The title content is wrapped with rememberComposableLambda under a fixed key, so the
        // same lambda instance is reused across recompositions.
        Surface(
            Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            shadowElevation = 0.dp,
            content = rememberComposableLambda(-639733793, true, DialogTitleContent(title)),
        )
        Row {
            // The list order sets the order of the buttons in the row. Each pair holds an offset
            // and the icon shown for it.
            listOf<Pair<Int, ImageVector>>(
                -30 to iconz.Replay30,
                -5 to iconz.Replay5,
                -1 to iconz.RemoveCircle,
                +1 to iconz.AddCircle,
                +5 to iconz.Forward5,
                +30 to iconz.Forward30,
            ).forEach { i ->
                IconButton(remember(onSelect, seekBase, i) {
                    // This is remembered on onSelect, seekBase and the pair, so a new seekBase
                    // gives every button a new click action.
                    ItemClickAction2(onSelect, seekBase, i)
                }) {
                    // The icon gets null as its content description.
                    Icon(i.second, null)
                }
            }
        }
        // This remember has no keys, so the handler is built once, on first composition, from the
        // visibilityState of that moment and the number 27.
        DialogButtons(onCancel = remember { ActionHandler(visibilityState, 27) })
    }

}
