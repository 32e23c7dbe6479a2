/*
 * Draws a linear progress indicator in two passes: first the background track, then the filled
 * segment over it. Both passes are as tall as the canvas and use the given stroke cap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.drawLinearIndicator
import androidx.compose.material.drawLinearIndicatorBackground
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class LinearProgressDrawLambda(
    val strokeCap: StrokeCap,
    val backgroundColor: Color,
    val endFraction: Float,
    val color: Color,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val height = scope.size.height
        drawLinearIndicatorBackground(scope, backgroundColor, height, strokeCap)
        // The start fraction is fixed at 0, so endFraction alone sets the progress; for example,
        // 0.4 fills the first 40 percent of the track.
        drawLinearIndicator(scope, 0.0f, endFraction, color, height, strokeCap)
    }
}
