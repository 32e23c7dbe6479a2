/*
 * Menu body that shows a one-line heading followed by a column of stream items. The heading reads
 * archives or live streams depending on isArchive. Each item is drawn with ListItemPro and marked
 * selected when it equals selectedItem. Tapping the selected item only collapses the menu through
 * expandedState, while tapping any other item hands it to onItemSelected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.StreamItem
import com.pelrafen.an4.ui.camera.phrasedName
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.theme.Margin

class StreamMenuContent(
    val isArchive: Boolean,
    val items: List<StreamItem>,
    val selectedItem: StreamItem,
    val onItemSelected: (StreamItem) -> Unit,
    val expandedState: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Text(
            text = stringResource(id = if (isArchive) R.string.archives else R.string.live_streams),
            modifier = Modifier.padding(vertical = Margin.spacing),
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach { streamItem ->
                val selected = streamItem == selectedItem
                ListItemPro(
                    text = streamItem.phrasedName(),
                    selected = selected,
                ) {
                    // Picking the item that is already selected changes nothing, so the menu is
                    // simply closed. The other branch leaves expandedState as it is.
                    if (selected) {
                        expandedState.value = false
                    } else {
                        onItemSelected(streamItem)
                    }
                }
            }
        }
    }

}
