/*
 * Draws the border after the node's content, in one of three ways. A filled rounded rect is used
 * when filled is set. A rect clipped to a ring is used when the corner x radius is below radius.
 * Otherwise a stroked rounded rect is drawn with shrunken corners.
 */
package unnamed

import androidx.compose.foundation.shrink
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class BorderDrawLambda(
    val filled: Boolean,
    val brush: Brush,
    val color: CornerRadius,
    val radius: Float,
    val borderWidth: Float,
    val offset: Offset,
    val size: Size,
    val stroke: Stroke
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (filled) {
            scope.drawRoundRect(
                brush = brush,
                cornerRadius = color
            )
        } else if (color.x < radius) {
            // Clip out the inner rectangle and fill what remains of the rounded rect
            val stroke = borderWidth
            // Example: with 100x40 bounds and borderWidth 4, the cut-out spans (4,4) to (96,36),
            // so only a 4-pixel ring of the rounded rect is painted.
            val right = scope.size.width - borderWidth
            val bottom = scope.size.height - borderWidth
            val clipOp = ClipOp.Difference
            val cornerRadius = color
            val drawContext = scope.drawContext
            val size = drawContext.size
            // Saving before the clip and restoring in finally keeps the Difference clip from
            // reaching later drawing, even if drawRoundRect throws. The size is put back as well.
            drawContext.canvas.save()
            try {
                drawContext.transform.clipRect(stroke, stroke, right, bottom, clipOp)
                scope.drawRoundRect(brush = brush, cornerRadius = cornerRadius)
            } finally {
                drawContext.canvas.restore()
                drawContext.size = size
            }
        } else {
            // Corners are shrunk by radius, and the rect is stroked at the given offset and size.
            scope.drawRoundRect(
                brush = brush,
                topLeft = offset,
                size = size,
                cornerRadius = color.shrink(radius),
                style = stroke
            )
        }
    }
}
