/*
 * One function class whose behaviour is chosen by kind. Kind 0 draws a faint fill and a
 * half-opaque stroke. Kind 1 and any kind other than 0, 2 or 3 set the Collapsed anchor at start
 * and the Expanded anchor at end. Kind 2 chains a graphics layer and a cached draw built from a
 * kind-3 instance. Kind 3 builds a full-size path and draws content through it. Only kinds 2 and 3
 * return a value; the rest return Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import com.pelrafen.an4.ui.utils.draggables.toPx
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition

class SlidingLambda(
    private val start: Float,
    private val end: Float,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // The parameter is cast to the type each kind expects, so pairing a kind with the wrong
        // argument throws ClassCastException.
        when (kind) {
            0 -> {
                val draw = param as DrawScope
                DrawPathHelper.drawShape(
                    draw = draw,
                    color = Color.White.copy(alpha = 0.1f)
                )

                DrawPathHelper.drawShape(
                    draw = draw,
                    color = Color.White.copy(alpha = 0.5f),
                    style = Stroke(width = start.toPx(end = end))
                )
            }

            1 -> {
                val config = param as DraggableAnchorsConfig<SlidingPosition>
                with(config) {
                    SlidingPosition.Collapsed at start

                    SlidingPosition.Expanded at end
                }
            }

            2 -> {
                val modifier = param as Modifier
                // The new instance keeps start and end, so its kind-3 draw step uses the same
                // values as this one.
                return modifier.then(
                    Modifier
                        .graphicsLayer(ContentKeyLambda(25))
                        .drawWithCache(SlidingLambda(start, end, 3) as CacheDrawScope.() -> DrawResult)
                )
            }

            3 -> {
                val draw = param as CacheDrawScope
                // The path is filled by PathShapeHelper from a rect that spans the origin to the
                // draw size, for example 200 by 80.
                val path = Path().apply {
                    PathShapeHelper.addShape(
                        this,
                        Rect(Offset.Zero, Offset(draw.size.width, draw.size.height))
                    )
                }

                return draw.onDrawWithContent(
                    block = PathClipDrawer(
                        path = path,
                        start = start,
                        end = end
                    )
                )
            }

            else -> {
                val config = param as DraggableAnchorsConfig<SlidingPosition>
                with(config) {
                    SlidingPosition.Collapsed at start

                    SlidingPosition.Expanded at end
                }
            }
        }
        // Kinds 0, 1 and the default branch all end here.
        return Unit
    }
}
