/*
 * Draws a padded row for previewing an elevated card: a large title, then a switch and a checkbox
 * fixed in the checked state. Their change handlers do nothing, so neither control ever toggles.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun ColumnScope.ElevatedCardPreview() {
    Row(
        modifier = Modifier.padding(Margin.m),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes the title take all the width the two controls leave, which pushes them
        // to the row's end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = "Elevated",
            style = MaterialTheme.typography.titleLarge
        )
        Switch(checked = true, onCheckedChange = {  })
        Checkbox(checked = true, onCheckedChange = {  })
    }
}
