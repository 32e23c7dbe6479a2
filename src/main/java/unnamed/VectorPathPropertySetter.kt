/*
 * Two-argument function that dispatches on a fixed index. Indices 0 to 11 cast the target to
 * PathComponent, assign one property from the value and return Unit. Index 12 and above instead
 * read or copy values from views, window insets and http4k messages and return them. The companion
 * holds one shared instance per index, so callers pick a behaviour by choosing an instance.
 */
package unnamed

import android.view.View
import android.graphics.Matrix
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Density
import org.http4k.core.HttpMessage
import org.http4k.filter.SamplingDecision
import org.http4k.filter.TraceId
import org.http4k.filter.ZipkinTraces
import org.http4k.websocket.WsMessage

/**
 * The index is fixed at construction, and invoke casts both arguments for that index, throwing
 * ClassCastException on a mismatch.
 */
internal class VectorPathPropertySetter(private val index: Int) : (Any, Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any, value: Any): Any = when (index) {
        // Numeric properties accept any Number; for example, an Int 1 or a Double 0.5 both become
        // Floats before assignment.
        0 -> {
            (target as PathComponent).trimPathStart = (value as Number).toFloat()
            Unit
        }
        1 -> {
            (target as PathComponent).trimPathEnd = (value as Number).toFloat()
            Unit
        }
        2 -> {
            (target as PathComponent).trimPathOffset = (value as Number).toFloat()
            Unit
        }
        3 -> {
            (target as PathComponent).name = value as String
            Unit
        }
        // The list cast is unchecked, so a list with the wrong element type is accepted here.
        4 -> {
            (target as PathComponent).pathData = value as List<PathNode>
            Unit
        }
        5 -> {
            (target as PathComponent).pathFillType = value as PathFillType
            Unit
        }
        6 -> {
            (target as PathComponent).fill = value as Brush
            Unit
        }
        7 -> {
            (target as PathComponent).fillAlpha = (value as Number).toFloat()
            Unit
        }
        8 -> {
            (target as PathComponent).stroke = value as Brush
            Unit
        }
        9 -> {
            (target as PathComponent).strokeAlpha = (value as Number).toFloat()
            Unit
        }
        10 -> {
            (target as PathComponent).strokeLineWidth = (value as Number).toFloat()
            Unit
        }
        11 -> {
            (target as PathComponent).strokeLineJoin = value as StrokeJoin
            Unit
        }

        // Copies the view's current matrix into the passed Matrix, overwriting it, and returns
        // Unit because Matrix.set returns nothing.
        12 -> {
            val target = target as View
            val from = value as Matrix
            from.set(target.matrix)
        }
        // Returns the bottom inset as an Int computed with the given Density, rather than Unit.
        13 -> (target as WindowInsets).getBottom(value as Density)
        14 -> (target as WindowInsets).getTop(value as Density)
        // Wraps the message body in a one-element list.
        15 -> listOf((value as WsMessage).body)
        else -> {
            // Every index outside 0 to 15 lands here, not only 16, and the value must be an
            // HttpMessage.
            val request = value as HttpMessage
            // Null results from e and f are replaced by fresh TraceIds and a null decision by
            // SAMPLE, while g's result is passed through even when it is null.
            listOf(
                ZipkinTraces(
                    ZipkinTraces.e(request) as TraceId?
                        ?: TraceId.new(),
                    ZipkinTraces.f(request) as TraceId?
                        ?: TraceId.new(),
                    ZipkinTraces.g(request) as TraceId?,
                    ZipkinTraces.h(request) as SamplingDecision?
                        ?: SamplingDecision.SAMPLE
                )
            )
        }
    }

    /**
     * One shared instance per index from 0 to 16; each holds only its index, so reusing them
     * carries no per-call state.
     */
    companion object {
        val TRIM_PATH_START = VectorPathPropertySetter(0)
        val TRIM_PATH_END = VectorPathPropertySetter(1)
        val TRIM_PATH_OFFSET = VectorPathPropertySetter(2)
        val NAME = VectorPathPropertySetter(3)
        val PATH_DATA = VectorPathPropertySetter(4)
        val PATH_FILL_TYPE = VectorPathPropertySetter(5)
        val FILL = VectorPathPropertySetter(6)
        val FILL_ALPHA = VectorPathPropertySetter(7)
        val STROKE = VectorPathPropertySetter(8)
        val STROKE_ALPHA = VectorPathPropertySetter(9)
        val STROKE_LINE_WIDTH = VectorPathPropertySetter(10)
        val STROKE_LINE_JOIN = VectorPathPropertySetter(11)

        val VIEW_MATRIX = VectorPathPropertySetter(12)
        val WINDOW_INSETS_BOTTOM = VectorPathPropertySetter(13)
        val WINDOW_INSETS_TOP = VectorPathPropertySetter(14)
        val WS_MESSAGE_BODY = VectorPathPropertySetter(15)
        val ZIPKIN_TRACES = VectorPathPropertySetter(16)
    }
}
