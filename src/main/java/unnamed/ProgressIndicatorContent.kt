/*
 * Draws one of three progress visuals chosen by styleVariant. All three share the modifier and
 * track color and read progress and strokeWidth as plain floats.
 */
package unnamed

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
public fun ProgressIndicatorContent(
    styleVariant: Int = 0,
    progress: Float,
    modifier: Modifier,
    trackColor: Color,
    strokeWidth: Float
) {
    when (styleVariant) {
        // Variant 0 is a divider that reuses the numbers: progress becomes its thickness in dp and
        // strokeWidth its start indent, so progress 0.5 gives a 0.5 dp line.
        0 -> Divider(
            modifier = modifier,
            color = trackColor,
            thickness = progress.dp,
            startIndent = strokeWidth.dp
        )

        // Variant 1 uses the Material circular indicator. Every other value, including negative
        // ones, falls to the Material 3 indicator.
        1 -> {
            CircularProgressIndicator(
                progress = progress,
                modifier = modifier,
                color = trackColor,
                strokeWidth = strokeWidth.dp
            )
        }

        else -> androidx.compose.material3.CircularProgressIndicator(
            progress = progress,
            modifier = modifier,
            color = trackColor,
            strokeWidth = strokeWidth.dp
        )
    }
}
