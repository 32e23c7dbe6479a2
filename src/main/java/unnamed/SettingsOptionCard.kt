/*
 * Renders one clickable settings option whose title has its placeholders swapped for localized
 * strings, styled with the given font weight. A tap reports the option's index back through the
 * callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

internal class SettingsOptionCard(
    private val onClick: (idx: Int) -> Unit,
    private val index: Int,
    private val title: String,
    private val weight: FontWeight,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The click handler is on the Box, so the whole padded text area is the tap target, and it
        // passes this card's index.
        Box(
            modifier = Modifier.clickable { onClick(index) },
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = title.replace("{default}", stringResource(R.string.default_value))
                    .replace("{embedded}", stringResource(R.string.embedded))
                    .replace("{noname}", stringResource(R.string.no_name)),
                modifier = Modifier
                    .padding(horizontal = Margin.L, vertical = Margin.M),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = weight),
            )
        }
    }
}
