/*
 * Provides one reusable single-argument function class whose invoke picks its behaviour from the
 * opcode fixed at construction. The companion holds one shared instance for each opcode from 0 to
 * 29, so callers pick the instance rather than passing a mode. Most branches rebuild Compose text,
 * pager or pull-to-refresh values from saved lists and primitives. The others cover easing curves,
 * clipped drawing, popup repositioning and fixed HTTP or semantics answers. Any opcode outside 0
 * to 28 reaches the final branch.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.window.PopupLayout
import com.google.accompanist.pager.PagerState
import io.ktor.http.RangeUnits
import kotlin.jvm.internal.Lambda
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import org.http4k.core.HttpMessage
import org.http4k.core.Request
import org.http4k.core.Response
import org.http4k.core.Status
import org.http4k.core.toFormEncoded

// Shared single-argument function; the opcode selects which behaviour runs.
class DispatchLambda5(arity: Int, val opcode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its opcode expects, so an argument of the wrong type fails
     * at the cast with an exception instead of reaching the branch's logic.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        // Only element 0 of the list is read, as the initial page; an empty list throws.
        0 -> PagerState((p1 as List<*>)[0] as Int)
        // Builds one form-encoded field, for example ("q", "1") gives "q=1" and ("q", null) gives
        // just "q", since a null value drops the equals sign.
        1 -> run {
            val pair = p1 as Pair<*, *>
            (pair.first as String).toFormEncoded() +
                (pair.second as String?)
                    ?.let { value -> "=${value.toFormEncoded()}" }.orEmpty()
        }
        2 -> {
            p1 as GraphicsLayerScope
            Unit
        }
        3 -> {
            p1 as PopupLayout
            // A popup that is not attached to a window is left alone.
            if (p1.isAttachedToWindow) {
                p1.updatePosition()
            }
            Unit
        }
        4 -> {
            // The context is ignored and a new empty list is returned.
            p1 as Context
            emptyList<Any?>()
        }
        5 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        6 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        7 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        8 -> {
            val scope = p1 as ContentDrawScope
            val intersect = ClipOp.Intersect
            val drawContext = scope.drawContext
            val previousSize = drawContext.size
            // The canvas state is saved before clipping, so restore() removes the clip again. The
            // clip spans the whole plane except negative y, so content drawn above the top edge is
            // cut off. The size read before drawing is written back afterwards.
            drawContext.canvas.save()
            drawContext.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, intersect)
            scope.drawContent()
            drawContext.canvas.restore()
            drawContext.size = previousSize
            Unit
        }
        9 -> {
            val scope = p1 as ContentDrawScope
            val intersect = ClipOp.Intersect
            val drawContext = scope.drawContext
            val previousSize = drawContext.size
            drawContext.canvas.save()
            // Same clip as opcode 8, but the finally block hands the saved size to
            // restoreDrawContext even when drawContent throws.
            try {
                drawContext.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, intersect)
                scope.drawContent()
            } finally {
                restoreDrawContext(drawContext, previousSize)
            }
            Unit
        }
        10 -> PullToRefreshStateImpl(
            Animatable((p1 as Number).toFloat(), Float.VectorConverter)
        )
        // Case-sensitive equality with the range unit token for bytes.
        11 -> p1 as String == RangeUnits.Bytes.unitToken
        12 -> {
            p1 as DragAndDropEvent
            true
        }
        13 -> {
            // Quintic ease-in, x to the fifth power: 0.5 maps to 0.03125.
            val value = (p1 as Number).toFloat()
            value * value * value * value * value
        }
        14 -> {
            // Quartic ease-out, 1 - (1 - x)^4: 0.5 maps to 1 - 0.0625 = 0.9375.
            val value = 1.0f - (p1 as Number).toFloat()
            1.0f - value * value * value * value
        }
        // Runs the no-argument function and discards whatever it returns.
        15 -> {
            (p1 as Function0<*>).invoke()
            Unit
        }
        16 -> {
            p1 as ZipEntry
            ResourcePathFilter.accepts(ResourceFileSystem.d, p1.canonicalPath)
        }
        17 -> {
            p1 as Request
            // Every request gets the same 503 answer, whatever it contains.
            Response(Status.SERVICE_UNAVAILABLE.description("no more traffic to replay"))
        }
        18 -> {
            p1 as HttpMessage
            true
        }
        19 -> {
            p1 as Map<*, *>
            MapHolder(p1)
        }
        // Returns the argument unchanged.
        20 -> p1
        21 -> {
            // The cast is exact, so a boxed Double or Int here fails instead of being converted.
            BaselineShift(p1 as Float)
        }
        22 -> {
            FontWeight(p1 as Int)
        }
        23 -> {
            Locale(p1 as String)
        }
        24 -> {
            TextDecoration(p1 as Int)
        }
        25 -> {
            // Element 0 becomes scaleX and element 1 becomes skewX; a shorter list throws.
            val modesList = p1 as List<Float>
            TextGeometricTransform(modesList[0], modesList[1])
        }
        26 -> {
            val list = p1 as List<Any?>
            // A saved `false` stands for null unless the saver keeps non-null value classes.
            val restoreStyle = { value: Any? ->
                val saver: Saver<SpanStyle, Any> = SpanStyleSaver
                if ((value == false && saver !is NonNullValueClassSaver<*, *>) || value == null) {
                    null
                } else {
                    saver.restore(value)
                }
            }
            // The list needs at least four entries, restored in order as the plain, focused,
            // hovered and pressed link styles.
            TextLinkStyles(
                restoreStyle(list[0]),
                restoreStyle(list[1]),
                restoreStyle(list[2]),
                restoreStyle(list[3]),
            )
        }
        27 -> {
            val list = p1 as List<Int>
            // Element 0 is the range start and element 1 its end.
            TextRange(list[0], list[1])
        }
        28 -> UrlAnnotation(p1 as String)
        else -> VerbatimTtsAnnotation(p1 as String)
    }

    companion object {
        /**
         * Every instance has arity 1, and its opcode equals its position in this list, 0 through
         * 29.
         */
        @JvmField val pagerStateFactory = DispatchLambda5(1, 0)
        @JvmField val formEncodedPair = DispatchLambda5(1, 1)
        @JvmField val graphicsLayerNoOp = DispatchLambda5(1, 2)
        @JvmField val popupRepositioner = DispatchLambda5(1, 3)
        @JvmField val emptyContextList = DispatchLambda5(1, 4)
        @JvmField val semanticsNoOpA = DispatchLambda5(1, 5)
        @JvmField val semanticsNoOpB = DispatchLambda5(1, 6)
        @JvmField val semanticsNoOpC = DispatchLambda5(1, 7)
        @JvmField val clipDraw = DispatchLambda5(1, 8)
        @JvmField val clipDrawSafe = DispatchLambda5(1, 9)
        @JvmField val pullToRefreshFactory = DispatchLambda5(1, 10)
        @JvmField val byteUnitMatcher = DispatchLambda5(1, 11)
        @JvmField val dragEventAccept = DispatchLambda5(1, 12)
        @JvmField val quinticEase = DispatchLambda5(1, 13)
        @JvmField val inverseQuarticEase = DispatchLambda5(1, 14)
        @JvmField val runAction = DispatchLambda5(1, 15)
        @JvmField val zipPathResolver = DispatchLambda5(1, 16)
        @JvmField val unavailableResponse = DispatchLambda5(1, 17)
        @JvmField val httpMessageAccept = DispatchLambda5(1, 18)
        @JvmField val mapWrapper = DispatchLambda5(1, 19)
        @JvmField val identityBox = DispatchLambda5(1, 20)
        @JvmField val baselineShiftBox = DispatchLambda5(1, 21)
        @JvmField val fontWeightFactory = DispatchLambda5(1, 22)
        @JvmField val localeFactory = DispatchLambda5(1, 23)
        @JvmField val textDecorationFactory = DispatchLambda5(1, 24)
        @JvmField val geometricTransformFactory = DispatchLambda5(1, 25)
        @JvmField val textLinkStylesFactory = DispatchLambda5(1, 26)
        @JvmField val textRangeFactory = DispatchLambda5(1, 27)
        @JvmField val urlAnnotationFactory = DispatchLambda5(1, 28)
        @JvmField val ttsAnnotationFactory = DispatchLambda5(1, 29)
    }
}
