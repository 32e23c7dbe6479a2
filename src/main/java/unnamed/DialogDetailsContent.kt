/*
 * Renders a details dialog body: a lazy list of key/value rows from rowDetails, followed by an OK
 * button aligned to the end of the caller's column. The caller passes its ColumnScope because
 * Modifier.align for columns is only reachable inside that scope.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.ui.utils.theme.Margin

class DialogDetailsContent(
    val rowDetails: Map<String, String>,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
        ) {
            // Rows appear in the map's iteration order, each showing the key with a trailing " :"
            // and then the value.
            itemsIndexed(
                items = rowDetails.entries.toList(),
            ) { index: Int, (key: String, value: String) ->
                Row {
                    Text(text = "$key :")
                    Text(text = value)
                }
            }
        }
        TextButton(
            onClick = remember(onClick) { { onClick() } },
            modifier = columnScope.run { Modifier.align(Alignment.End) },
            content = { Text(text = stringResource(android.R.string.ok)) }
        )
    }
}
