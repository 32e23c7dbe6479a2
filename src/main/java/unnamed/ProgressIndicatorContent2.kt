/*
 * Picks one of five progress indicators from Material and Material 3 by the integer kind. Each
 * indicator gets the same modifier, color and stroke cap. backgroundColor is passed as the
 * background or track color of each, and value is passed to whichever size or progress parameter
 * that indicator takes.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// The meaning of value depends on kind: stroke width, progress or gap size.
@Suppress("FunctionName")
@Composable
private fun ProgressIndicatorContent2(
    kind: Int,
    modifier: Modifier,
    color: Color,
    value: Float,
    backgroundColor: Color,
    strokeCap: StrokeCap
) = when (kind) {
    // Kind 0 is the Material circular indicator, where value is read as dp, so 4f gives a 4 dp
    // stroke.
    0 ->
        androidx.compose.material.CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = Dp(value),
            backgroundColor = backgroundColor,
            strokeCap = strokeCap
        )
    // Kind 1 is the Material 3 circular indicator, which takes backgroundColor as its track color.
    1 ->
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = Dp(value),
            trackColor = backgroundColor,
            strokeCap = strokeCap
        )
    // Kind 2 is a determinate Material 3 bar, where value is the progress, so 0.25 fills a quarter
    // of the track.
    2 ->
        LinearProgressIndicator(
            progress = value,
            modifier = modifier,
            color = color,
            trackColor = backgroundColor,
            strokeCap = strokeCap
        )
    // Kind 3 is the determinate Material bar. Any other kind falls through to the indeterminate
    // Material 3 bar, where value sets the gap size in dp.
    3 ->
        androidx.compose.material.LinearProgressIndicator(
            progress = value,
            modifier = modifier,
            color = color,
            backgroundColor = backgroundColor,
            strokeCap = strokeCap
        )
    else ->
        LinearProgressIndicator(
            modifier = modifier,
            color = color,
            trackColor = backgroundColor,
            strokeCap = strokeCap,
            gapSize = Dp(value)
        )
}
