/*
 * Renders a toolbar title block as a column aligned to the top start: a one-line semibold title
 * and, beneath it, an optional subtitle of up to two lines that ends in an ellipsis when too long.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

class ToolbarContent(@JvmField val title:String, @JvmField val subtitle:String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title sets maxLines 1 without an overflow mode, so Compose's default clipping
            // cuts long titles instead of ellipsising them.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
                maxLines = 1
            )
            // An empty subtitle adds no second Text, leaving the title alone in the column.
            if (subtitle.isNotEmpty()) {
                // No color is passed here, unlike the title, so the subtitle keeps the default
                // text colour.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
