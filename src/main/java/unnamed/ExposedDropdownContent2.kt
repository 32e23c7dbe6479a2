/*
 * Draws an exposed dropdown's anchor row and the menu attached to it. The row shows a small title
 * over the selected type's auto-sized label, beside a drop-down arrow. The shared expanded state
 * decides whether the menu shows, and dismissing the menu sets it to false. The same state, item
 * set, labels and extras go to ExposedDropdownContent, which draws the entries and reports a
 * choice through onSelect.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.TextAutoSize
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownContent2(
    title: String,
    labels: Map<SearchType, Int>,
    selectedType: SearchType,
    expanded: MutableState<Boolean>,
    items: Set<SearchType>,
    onSelect: (SearchType) -> Unit,
    extras: Map<SearchType, Any>
) {
    // menuAnchor ties the row to the dropdown box, so the menu is placed relative to it.
    Row(
        modifier = Modifier.menuAnchor(),
        horizontalArrangement = Arrangement.spacedBy(Margin.l),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Zero width plus weight 1 lets the column take only the width the arrow leaves, so a long
        // label cannot push the arrow off the row.
        Column(
            modifier = Modifier.width(0.dp).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            // Falls back to the events string when selectedType has no entry in labels.
            TextAutoSize(
                text = stringResource(labels[selectedType] ?: R.string.events),
                fontSize = 14.sp
            )
        }

        Icon(
            imageVector = iconz.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.size(Size.s)
        )
    }
    // Remembered so that every recomposition hands the menu the same dismiss lambda, which only
    // clears expanded.
    val onDismiss = remember {
        { expanded.value = false }
    }
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Margin.m)
    ) {
        ExposedDropdownContent(
            items = items,
            selectedType = selectedType,
            labelIds = labels,
            onSelected = onSelect,
            contentByType = extras,
            expanded = expanded
        )
    }
}
