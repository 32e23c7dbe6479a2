package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class RotatedImageDrawer(
    private val offsetPx: Float,
    private val bitmap: ImageBitmap,
    private val colorFilter: ColorFilter
) : (ContentDrawScope) -> Unit {

    /**
     * Content is drawn first, so the rotated image lies on top of it.
     */
    override fun invoke(drawWithContent: ContentDrawScope) {
        // Draw the "content" of the component
        drawWithContent.drawContent()

        // Access to the draw canvas
        drawWithContent.drawContext.run {
            // Size is read before any transform is applied and is passed to n in the finally
            // block.
            val next = size
            // save/restore matrix while applying the rotation
            canvas.save()
            // The finally block makes n run even if drawing throws.
            try {
                transform.run {
                    // Translating before rotating turns the image 45 degrees about the shifted
                    // origin, not the original corner.
                    translate(left = offsetPx)

                    // rotate the entire canvas
                    rotate(45f, Offset.Zero)

                    // Draw the image
                    with(drawWithContent) {
                        drawImage(
                            image = bitmap,
                            colorFilter = colorFilter
                        )
                    }
                }
            } finally {
                n(next)
            }
        }
    }
}
