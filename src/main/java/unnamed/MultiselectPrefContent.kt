/*
 * Composes the body of a multi-select dialog: a title, a scrollable list of checkbox rows, and
 * confirm and dismiss buttons. The chosen rows live as indices in one remembered snapshot list.
 * Each row's click and checkbox handlers are built from that list and the row index, and the
 * confirm handler gets the same list along with items, onConfirm and showDialog. Each row reads
 * the list, so its checkbox recomposes whenever an index is added or removed.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

class MultiselectPrefContent(val title: String, val items: List<String>, val onConfirm: (List<Int>) -> Unit, val showDialog: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Margin.spacing),
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = Margin.m),
                style = MaterialTheme.typography.headlineSmall
            )
            // Remembered without keys, so the selection survives recomposition; it stores
            // positions in items, not the strings themselves.
            val selectedIndices = remember { mutableStateListOf<Int>() }
            // One scroll state feeds both the scrollbar and the scroll modifier, so the bar tracks
            // the list position; weight(1f) gives the list only the space left after the title and
            // buttons.
            val selectionScroll = rememberScrollState(0)
            Column(
                modifier = Modifier.verticalScrollbar(selectionScroll).verticalScroll(selectionScroll).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                items.forEachIndexed { index, item ->
                    val onClick = remember(index) { ChartPieUpdater(selectedIndices, index, 1) }
                    val onRowClick = remember(index, onClick) { ItemClickAction2(selectedIndices, index, onClick) }
                    Row(
                        modifier = Modifier.fillMaxWidth().heightIn(min = Size.ms).clickable(onClick = onRowClick),
                        horizontalArrangement = Arrangement.spacedBy(Margin.m),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val isChecked = selectedIndices.contains(index)
                        // Built from the same onClick that the row's click handler wraps.
                        val onCheckedChange = remember(onClick) { CheckboxChangeAction(11, onClick) }
                        Checkbox(
                            checked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                        Text(
                            text = item,
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = Margin.m),
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            // The share string resource id labels the confirm button.
            val text = R.string.share
            val onDismissRequest = remember { DismissDialogAction(showDialog, 1) }
            // Rebuilt only when items or onConfirm change; showDialog and the remembered selection
            // list are captured as they stand.
            val confirmAction = remember(items, onConfirm) { ApplySettingsLambda(0, selectedIndices, onConfirm, showDialog, items) }
            // The same items and selection list also feed the content lambda passed to the button
            // row.
            DialogButtons(
                confirmText = text,
                onDismiss = onDismissRequest,
                onConfirm = confirmAction,
                content = ComposableSwitchLambda(5, items, selectedIndices)
            )
        }
    }
}
