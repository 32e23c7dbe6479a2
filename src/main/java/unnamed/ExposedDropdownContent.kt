/*
 * Fills the body of a dropdown column with one selectable row per search type, leaving out
 * SearchType.none. Each row shows a label and an optional icon looked up by type. Clicking a row
 * reports the type through onSelected and then closes the menu through the shared expanded state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
private operator fun ColumnScope.invoke(
    items: Set<SearchType>,
    selectedType: SearchType,
    labelIds: Map<SearchType, Int>,
    onSelected: (SearchType) -> Unit,
    iconz: Map<SearchType, ImageVector>,
    expanded: MutableState<Boolean>,
) {
    // rememberUpdatedState makes each recomposition read the newest set passed in.
    val items by rememberUpdatedState(items)
    val types = items.filter {
        it != SearchType.none
    }

    types.forEachIndexed { index, type ->
        val selected = type == selectedType
        // A type with no entry in labelIds falls back to the events string, and a type with no
        // entry in iconz gets an empty icon slot.
        ListItemPro(
            text = stringResource(
                id = labelIds[type] ?: R.string.events
            ),
            icon = {
                iconz[type]?.let { Icon(imageVector = it, contentDescription = null) }
            },
            selected = selected,
            onClick = remember(selected, onSelected, type) {
                {
                    onSelected(type)
                    expanded.value = false
                }
            },
        )
        // Spacers are counted against types, not items; e.g. with 3 types, spacers follow indexes
        // 0 and 1 only.
        if (index < types.size - 1) {
            Spacer(modifier = Modifier.size(Margin.ms))
        }
    }
}
