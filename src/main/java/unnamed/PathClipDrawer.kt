/*
 * Draws the content clipped to a path. It then clears a circle of pixels, sized and placed from
 * the width and the density-scaled x and y.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

class PathClipDrawer(
    val path: Path, val x: Float, val y: Float
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawWithContent: ContentDrawScope) {
        drawWithContent.clipPath(path) {
            drawWithContent.drawContent()
        }

        // With width 100 px, density 2, x 4 and y 10, the radius is 50 + 8 = 58 and the center
        // sits at x = 150 - 20 = 130, halfway down.
        drawWithContent.drawCircle(
            color = Color.Transparent,
            radius = drawWithContent.size.width / 2 + drawWithContent.density * x,
            center = Offset(
                drawWithContent.size.width * 1.5f - drawWithContent.density * y,
                drawWithContent.size.height / 2
            ),
            blendMode = BlendMode.Clear
        )
    }
}
