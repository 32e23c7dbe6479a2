/*
 * A checkable row with a title, an optional subtitle and a trailing Checkbox. It keeps no state of
 * its own, so the caller must feed the new value back through checked.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * A title, an optional subtitle under it and a checkbox at the end; tapping the row toggles it.
 */
@Composable
fun TextCheckBox(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // clickable(enabled) turns row taps off together with the checkbox; a tap reports !checked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled) { onCheckedChange(!checked) }
            .padding(horizontal = Margin.spacing, vertical = Margin.ms),
        horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the remaining width, which keeps the checkbox at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            // An empty subtitle counts as missing, so no blank line is added.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, style = MaterialTheme.typography.labelSmall)
            }
        }
        // The box reports its own new value, the same one a row tap would send.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
