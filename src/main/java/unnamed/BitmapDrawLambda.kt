/*
 * Draws a bitmap on top of a node's content. Invoke lets the content draw first, then shifts the
 * canvas to the top-left of the bounds, draws the bitmap, and shifts the canvas back.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BitmapDrawLambda(    val bounds: Rect,
                           val bitmapRef: Ref.ObjectRef<*>,
                           val color: Long,
                           val colorFilter: ColorFilter?,
                            ) : Lambda<Unit>(1), Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()

        val x = bounds.left
        val y = bounds.top
        // The reference is read on every draw, so whatever it holds at that moment is drawn.
        val bmp = bitmapRef.element

        // Draw the bitmap at the top-left corner of the bounds
        drawScope.drawContext.transform.translate(x, y)
        try {
            drawScope.drawBitmap(
                image = bmp as ImageBitmap,
                srcSize = color,
                colorFilter = colorFilter,
            )
        } finally {
            // This runs even if drawing throws, so later draws in the same scope are not left
            // offset by (x, y).
            drawScope.drawContext.transform.translate(-x, -y)
        }
    }
}
