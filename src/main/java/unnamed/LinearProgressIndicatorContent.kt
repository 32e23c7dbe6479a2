/*
 * Draws a linear progress bar with the same progress, modifier, color and track color, using the
 * Material 3 component when useMaterial3 is true and the Material one otherwise.
 */
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun LinearProgressIndicatorContent(
    progress: Float,
    modifier: Modifier,
    color: Color,
    trackColor: Color,
    useMaterial3: Boolean
) {
    if (useMaterial3) {
        LinearProgressIndicator(progress, modifier, color, trackColor)
    } else {
        androidx.compose.material.LinearProgressIndicator(progress, modifier, color, trackColor)
    }
}
