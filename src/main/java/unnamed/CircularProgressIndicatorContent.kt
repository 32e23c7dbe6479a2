/*
 * Draws a circular progress indicator from stored arguments, choosing the Material or Material3
 * composable by variant.
 */
package unnamed

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.CircularProgressIndicator as Material3CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

class CircularProgressIndicatorContent(
    val diameter: Float, val modifier: Modifier, val color: Color,
    val strokeWidth: Dp, val trackColor: Color, val progressFlags: StrokeCap,
    val changed: Int, val defaultFlags: Int, val variant: Int,
) {
    @Composable operator fun invoke() {
        // Only variant 0 selects the Material version; every other value, negatives included,
        // falls to Material3, and both receive the same six arguments.
        if (variant == 0) CircularProgressIndicator(diameter, modifier, color, strokeWidth, trackColor, progressFlags)
        else Material3CircularProgressIndicator(diameter, modifier, color, strokeWidth, trackColor, progressFlags)
    }
}
