/*
 * Composable wrapper that keeps every parameter of a vector path and emits one Path node with them
 * when invoked, so the path data, fill, stroke and trim settings can be captured first and the
 * node emitted later.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

internal class PathComposable(private val stops: List<PathNode>,
                              private val pathFillType: PathFillType,
                              private val name: String,
                              private val fill: Brush?,
                              private val fillAlpha: Float,
                              private val stroke: Brush?,
                              private val strokeAlpha: Float,
                              private val strokeLineWidth: Float,
                              private val strokeLineCap: StrokeCap,
                              private val strokeLineJoin: StrokeJoin,
                              private val strokeLineMiter: Float,
                              private val trimPathStart: Float,
                              private val trimPathEnd: Float,
                              private val trimPathOffset: Float
) {

    /**
     * Path emits a node into the enclosing vector composition, so this has to be called from
     * inside vector image content.
     */
    @Composable
    operator fun invoke() {
        // A null fill or stroke leaves out that part of the drawing, and the alpha values scale
        // the brush opacity; trimPathStart and trimPathEnd are fractions of the path length, and
        // trimPathOffset shifts that window, so start 0, end 0.5 and offset 0.25 draw from a
        // quarter to three quarters of the length.
        Path(pathData = stops,
            fillType = pathFillType,
            name = name,
            fill = fill,
            fillAlpha = fillAlpha,
            stroke = stroke,
            strokeAlpha = strokeAlpha,
            strokeLineWidth = strokeLineWidth,
            strokeLineCap = strokeLineCap,
            strokeLineJoin = strokeLineJoin,
            strokeLineMiter = strokeLineMiter,
            trimPathStart = trimPathStart,
            trimPathEnd = trimPathEnd,
            trimPathOffset = trimPathOffset)
    }

}
