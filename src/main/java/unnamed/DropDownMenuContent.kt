/*
 * Shows each String or ListItem element as a dropdown row. Choosing a row closes the menu through
 * the shared `expanded` state and passes the row's index to `onSelect`.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.pelrafen.an4.ui.dashboards.common.ListItem

@Composable
private fun ColumnScope.DropDownMenuContent(
    items: List<*>,
    onSelect: (Int) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Elements that are neither String nor ListItem get no row, but they still count toward the
    // index. For example, with ["a", 5, "b"], choosing "b" reports 2, its position in the full
    // `items` list.
    items.forEachIndexed { index, item ->
        when (item) {
            is String -> {
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        onSelect(index)
                    },
                    text = { item.X12PrimaryText() },
                )
            }
            is ListItem -> {
                // Header rows are shown but cannot be selected.
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        onSelect(index)
                    },
                    enabled = !item.isHeader,
                    text = { item.SelectStreamItem() },
                )
            }
        }
    }
}
