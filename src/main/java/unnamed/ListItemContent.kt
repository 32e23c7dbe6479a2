/*
 * Draws one clickable list row with three parts side by side: leading content, a title with an
 * optional subtitle, and trailing content. The text column takes all the width the two slots
 * leave. Both slots receive titleMedium as their default text style, so plain Text inside them
 * matches the title's size. Clicks reach onClick only while enabled is true.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun ListItemContent(
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    title: String,
    maxLines: Int,
    subtitle: String,
    trailing: @Composable () -> Unit
) {

    // The clickable modifier comes before the padding, so the padded area also reacts to taps.
    Row(modifier = Modifier
        .clickable(enabled, onClick = onClick)
        .padding(horizontal = Margin.spacing, vertical = Margin.ms),
        horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Text that sets no style of its own picks up this provided style.
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
            content()
        }
        // weight(1f) lets the column fill the space between the slots, which pushes the trailing
        // content to the row's end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles are cut after maxLines lines, and the subtitle has no such limit.
            Text(
                text = title,
                fontWeight = FontWeight.SemiBold,
                maxLines = maxLines,
                style = MaterialTheme.typography.titleMedium
            )
            // When the subtitle is empty, no second Text is added at all, so the title stands
            // alone in the column.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
            trailing()
        }
    }
}
