/*
 * Composes a full-width settings column with a headline title above a lazy list of selectable
 * items. The list content comes from LazyItemsBuilder, which is given the items, the current value
 * state, the change callback, the dialog state and the enabled flag.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
private fun <T> PrefItemsListContent(
    title: String,
    items: List<T>,
    valueState: SettingValueState<T>,
    onValueChange: (T) -> Unit,
    enabled: Boolean,
    dialogState: MutableState<Pair<String, List<T>>?>,
) {
    // Margin.spacing pads the column, and Margin.s sets the gap between the title and the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Margin.spacing)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(
                vertical = Margin.m
            ),
            style = MaterialTheme.typography.headlineSmall
        )
        // The builder is rebuilt only when items, valueState, onValueChange or enabled change.
        // dialogState is not a key, so a new dialogState alone keeps the earlier builder.
        val builder = remember(items, valueState, onValueChange, enabled) {
            LazyItemsBuilder(items, valueState, onValueChange, dialogState, enabled)
        }
        LazyColumn(content = builder)
    }
}
