/*
 * Draw block that paints painter across the whole draw area; when colorProducer is present it is
 * called on every draw and its color is applied as a tint filter, otherwise no filter is used.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class PainterDrawLambda(
    private val painter: Painter,
    private val colorProducer: ColorProducer?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = scope.size
        val filter =
            if (colorProducer != null) {
                ColorFilter.tint(colorProducer.invoke())
            } else {
                null
            }
        with(painter) { scope.draw(size, colorFilter = filter) }
    }
}
