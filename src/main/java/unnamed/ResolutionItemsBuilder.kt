/*
 * Fills a lazy list with one radio row per resolution, marks the row at selectedIndex, and on a
 * tap reports that resolution and dismisses.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ResolutionItemsBuilder(
    val resolutions: List<Any?>,
    val labels: List<Any?>,
    val selectedIndex: Int,
    val onSelect: (Any?) -> Unit,
    val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // labels is read at the same index, so it needs at least as many entries as resolutions,
        // or composing a row throws IndexOutOfBoundsException.
        scope.itemsIndexed(resolutions) { index, resolution ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The selection is reported before onDismiss runs.
                        onSelect(resolution)
                        onDismiss()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the whole row handles the tap; a selectedIndex outside
                // the list, such as -1, leaves every button off.
                RadioButton(selected = index == selectedIndex, onClick = null)
                Text(text = labels[index].toString())
            }
        }
    }
}
