/*
 * Renders one row of a lazy multiselect list as a full-width clickable row holding a checkbox and
 * a label. The checked flag is read from isChecked for the row's index, and both the row click and
 * the checkbox change hand onToggle that index and flag.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import unnamed.MultiselectRowClick
import unnamed.MultiselectToggle

class FilterDialogMultiselectItems3(
    val labels: List<String>,
    val isChecked: (Int) -> Boolean,
    val onToggle: (Int, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside labels.
        val label = labels.get(index)
        // This is read on each composition, so the checkbox follows whatever isChecked now
        // reports.
        val checked = isChecked(index)
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = Size.ms).clickable(
                onClick = remember(onToggle, index, checked) {
                    // The handler is keyed on checked as well, so a flipped state gives a fresh
                    // handler carrying the new flag.
                    MultiselectRowClick(onToggle, index, checked)
                }
            ),
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = remember(onToggle, index, checked) {
                    MultiselectToggle(onToggle, index, checked)
                }
            )
            // Long labels wrap to at most two lines.
            Text(
                text = label,
                modifier = Modifier.padding(vertical = Margin.m),
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
