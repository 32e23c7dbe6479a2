/*
 * Composable for one collapsible menu section: a clickable header with a title, followed by one
 * radio item per entry in items while isVisible(index) is true. Header callbacks get the section
 * index, and item callbacks get the item's position in items. The caller keeps the expanded and
 * selected state and decides what each click changes.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun RadioMenuItemsContent(
    onHeaderClick: (Int) -> Unit,
    index: Int,
    title: String,
    isVisible: (Int) -> Boolean,
    items: List<String>,
    isSelected: (Int) -> Boolean,
    onItemClick: (Int) -> Unit,
) {
    Box(
        modifier = Modifier
            .clickable { onHeaderClick(index) }
            .padding(vertical = Margin.m),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(Margin.m),
                text = title
            )

            if (isVisible(index)) {
                // index_ is the position within items, not the section index. isSelected is called
                // again on each recomposition, so selection follows the caller's state.
                items.forEachIndexed { index_, item ->
                    MenuRadioItem(
                        modifier = Modifier.padding(horizontal = Margin.l),
                        label = item,
                        selected = isSelected(index_),
                        onClick = {
                            onItemClick(index_)
                        },
                    )
                }
            }
        }
    }
}
