/*
 * Composable that passes its progress lambda, modifier, colors and stroke cap unchanged to
 * Material 3's LinearProgressIndicator.
 */
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

@Suppress("FunctionName")
@Composable
private fun LinearProgressIndicatorContent2(
    progress: () -> Float,
    modifier: Modifier,
    color: Color,
    trackColor: Color,
    strokeCap: StrokeCap
) {
    // Progress is passed on as a lambda, so the indicator calls it itself instead of getting a
    // fixed value.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap
    )
}
