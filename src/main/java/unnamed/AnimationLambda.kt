/*
 * Routes one callback to one of seven animation or layout jobs, picked by caseIndex: logging a
 * property animation, setting a graphics layer, drawing a colour overlay, outlining a scaled
 * layout, rebuilding bottom-sheet anchors, shrinking carousel keylines, or advancing a transition
 * by one frame. The frame argument and the stored target are cast to whatever the chosen branch
 * needs. The float value is reused as alpha, scale, sheet input, size reduction or frame fraction,
 * depending on the branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue.Expanded
import androidx.compose.material.ModalBottomSheetValue.HalfExpanded
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.Measurer
import com.fendetor.appyx.interactions.ui.property.impl.ColorOverlay
import com.fendetor.appyx.interactions.ui.property.impl.GenericFloatProperty
import com.fendetor.appyx.utils.multiplatform.AppyxLogger
import kotlin.math.abs

/**
 * Each branch casts target and frame to its own expected types, so a caseIndex paired with the
 * wrong kinds of objects throws ClassCastException when invoked.
 */
class AnimationLambda(
    private val target: Any,
    private val value: Float,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Fixes caseIndex at 1, the graphics-layer branch, with the shape as target and the alpha as
     * value.
     */
    constructor(viewAlpha: Float, pathShape: Shape) : this(pathShape, viewAlpha, 1)

    override fun invoke(frame: Any?) {
        when (caseIndex) {
            0 -> {
                // Only logs the property's current internal value and the value it animates to;
                // frame is ignored.
                AppyxLogger.d("BaseMotionController", "Viewpoint animateTo (Segment) \u2013 ${(target as GenericFloatProperty).internalValue} -> $value")
            }
            1 -> {
                (frame as GraphicsLayerScope).apply {
                    alpha = value
                    shape = target as Shape
                    // With clip set, content outside the shape is not drawn.
                    clip = true
                }
            }
            2 -> {
                (frame as ContentDrawScope).run {
                    // Content is drawn first, so whatever CanvasDrawHelper.drawColor paints with
                    // the overlay colour, alpha replaced by value, lands on top of it.
                    drawContent()
                    CanvasDrawHelper.drawColor(this, (target as ColorOverlay).color.copy(alpha = value), 0L, 0L, 0.0f, null, null, 0, 126, null)
                }
            }
            3 -> {
                // Centered frame of the scaled layout size: white outline plus a black one shifted by 1px
                (frame as DrawScope).run {
                    val measurer = target as Measurer
                    // For a 200x100 layout, value 0.5 and a 300x300 canvas: w=100, h=50,
                    // startX=100, topY=125, endX=200, bottomY=175.
                    val w = measurer.layoutCurrentWidth * value
                    val h = measurer.layoutCurrentHeight * value
                    val startX = (size.width - w) / 2
                    val topY = (size.height - h) / 2
                    val endX = startX + w
                    val bottomY = topY + h

                    drawLine(Color.White, Offset(startX, topY), Offset(endX, topY))
                    drawLine(Color.White, Offset(endX, topY), Offset(endX, bottomY))
                    drawLine(Color.White, Offset(endX, bottomY), Offset(startX, bottomY))
                    drawLine(Color.White, Offset(startX, bottomY), Offset(startX, topY))

                    // The black rectangle has the same size as the white one, moved one pixel
                    // right and down.
                    val sx = startX + 1f
                    val sy = topY + 1f
                    val ex = sx + w
                    val ey = sy + h
                    drawLine(Color.Black, Offset(sx, sy), Offset(ex, sy))
                    drawLine(Color.Black, Offset(ex, sy), Offset(ex, ey))
                    drawLine(Color.Black, Offset(ex, ey), Offset(sx, ey))
                    drawLine(Color.Black, Offset(sx, ey), Offset(sx, sy))
                }
            }
            4 -> {
                val result = frame as IntSize
                val sheetState = target as ModalBottomSheetState
                // Anchors are rebuilt from the measured size passed in as frame, plus value and
                // the sheet state.
                val newAnchors = DraggableAnchors(BottomSheetAnchorsBuilder(value, sheetState, result))
                // When anchors already exist, or the new ones lack the current value, the target
                // value decides: an open target prefers HalfExpanded, then Expanded, then Hidden.
                // Otherwise the current value is kept.
                val currentState = if (sheetState.anchoredDraggableState.anchors.size > 0 || !newAnchors.hasAnchorFor(sheetState.currentValue)) {
                    when (sheetState.targetValue) {
                        HalfExpanded, Expanded ->
                            if (newAnchors.hasAnchorFor(HalfExpanded)) HalfExpanded
                            else if (newAnchors.hasAnchorFor(Expanded)) Expanded
                            else Hidden
                        Hidden -> Hidden
                    }
                } else {
                    sheetState.currentValue
                }
                sheetState.anchoredDraggableState.updateAnchors(newAnchors, currentState)
            }
            5 -> {
                val out = frame as KeylineListScope
                val list = target as KeylineList
                for (i in 0 until list.size) {
                    val keyline = list[i]
                    // Keeps order and anchor flags but reduces every size by |value|; a size of
                    // 120 with value -20 becomes 100.
                    out.add(keyline.size - abs(value), keyline.isAnchor)
                }
            }
            else -> {
                // Frame time in nanoseconds; while the transition is seeking, frames are skipped
                // so seeking keeps control.
                val timeNanos = (frame as Number).toLong()
                val seeker = (target as Transition<*>)
                if (!seeker.isSeeking) {
                    seeker.onFrame(timeNanos, value)
                }
            }
        }
    }
}
