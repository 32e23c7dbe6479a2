/*
 * Draws a preference row: an optional icon, then a title with an optional subtitle in a column
 * that takes the spare width, then trailing content supplied by the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

class PrefItemContent(
    private val modifier: Modifier,
    private val icon: ImageVector?,
    private val content: @Composable RowScope.() -> Unit,
    private val title: String,
    private val subtitle: String,
) {
    @Composable
    fun ColumnScope.Content() {
        // Only the caller's modifier shapes the row; its children sit Margin.m apart and are
        // centred vertically.
        Row(
            modifier = Modifier.then(modifier),
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without an icon no placeholder box is drawn, so the text starts at the row's leading
            // edge.
            if (icon != null) {
                Box(
                    modifier = Modifier.size(Size.m),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription leaves the icon unannounced to accessibility
                    // services.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                    )
                }
            }
            // weight(1f) gives this column the width left after the icon and content are measured,
            // which pushes content to the end; fillMaxWidth alone would take that space and leave
            // content none.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Margin.m)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Margin.s),
                horizontalAlignment = Alignment.Start
            ) {
                // Titles are cut after two lines, while the subtitle has no line limit.
                Text(
                    text = title,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                // An empty subtitle is skipped entirely, so it adds no Margin.s gap under the
                // title.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            content()
        }
    }
}
