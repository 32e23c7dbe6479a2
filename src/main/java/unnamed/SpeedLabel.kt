/*
 * Draws the timeline's speed text centered in the enclosing Box, as one line in the theme's
 * onBackground color and bodyLarge style.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.theme.Font

@Composable
fun BoxScope.SpeedLabel(timeline: TimelineState) {
    Text(
        modifier = Modifier.align(Alignment.Center),
        text = timeline.speed,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = Font.mx,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge
    )
}
