/*
 * Draws a linear progress bar from one of two Material libraries, chosen by kind, passing the same
 * modifier, colours and stroke cap to either.
 */
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

@Composable
fun LinearProgressContent(modifier: Modifier, color: Color, trackColor: Color, strokeCap: StrokeCap, kind: Int) {
    // Kind 0 selects the older Material version; every other value, negative ones included,
    // selects Material3.
    when (kind) {
        // Material (non-Material3) indicator
        0 -> androidx.compose.material.LinearProgressIndicator(
            modifier,
            color,
            trackColor,
            strokeCap
        )
        else -> LinearProgressIndicator(
            modifier = modifier,
            color = color,
            trackColor = trackColor,
            strokeCap = strokeCap
        )
    }
}
