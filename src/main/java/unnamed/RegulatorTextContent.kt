/*
 * Draws the label as small title text centered in the enclosing Box. It uses the theme's
 * onBackground color so the text stands out against the background.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class RegulatorTextContent(private val label: String) {

    @Composable
    fun BoxScope.Content() {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
