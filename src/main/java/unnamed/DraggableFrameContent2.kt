/*
 * Draws a movable, resizable rectangular frame inside a BoxWithConstraints and reports where it
 * sits through onChanged, as fractions of the box size. Two MutableState offsets hold the top-left
 * (start) and bottom-right (end) corners in pixels. Gesture handlers write to them through
 * clampOffset: on the whole area, on the frame body, on four edge strips and on four corner boxes.
 * A LaunchedEffect keyed on both corners then calls onChanged and rebuilds startRect and endRect,
 * the bounds the next drag steps are clamped to. The visible frame follows animated copies of the
 * corners, and a second effect rescales the corners when the box size changes.
 */
package unnamed

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.draggables.toDp
import com.pelrafen.an4.ui.utils.draggables.toPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the fixed settings of one frame. The composable runs as an extension on
 * BoxWithConstraintsScope, so maxWidth and maxHeight come from the caller's constraints.
 * relativeRect gives the starting frame as fractions, scale goes into every dp/px conversion, and
 * handleSize, strokeWidth and cornerLength are used as dp numbers.
 */
class DraggableFrameContent2(
    private val initialOffset: Long,
    private val scale: Float,
    private val onChanged: (Rect) -> Unit,
    private val draggable: Boolean,
    private val relativeRect: Rect,
    private val handleSize: Float,
    private val strokeWidth: Float,
    private val cornerLength: Float
) {
    /**
     * Builds state, effects and gesture layers on each composition. Everything created with
     * remember survives recomposition, so corner values persist while the frame is being dragged.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {

        // Top-left corner in pixels, seeded once from relativeRect; for example, a width of 400 px
        // and a left of 0.25 give x 100. remember has no keys, so later size changes reach this
        // value only through the resize effect below.
        val startOffset: MutableState<Offset> = remember {
            mutableStateOf(
                Offset(
                    maxWidth.toPx(scale) * relativeRect.left,
                    maxHeight.toPx(scale) * relativeRect.top
                )
            )
        }
        // Bottom-right corner, seeded the same way from right and bottom.
        val endOffset: MutableState<Offset> = remember {
            mutableStateOf(
                Offset(
                    maxWidth.toPx(scale) * relativeRect.right,
                    maxHeight.toPx(scale) * relativeRect.bottom
                )
            )
        }
        // The getters read .value during composition, which subscribes this composable to both
        // corners. Each corner change therefore recomposes and sets a new animation target, and
        // the drawn frame glides toward it instead of jumping.
        val animatedStartOffset = animateOffsetAsState(getOffsetState(startOffset))
        val animatedEndOffset = animateOffsetAsState(getAnchorOffsetState(endOffset))

        // Bounds within which the start and the end corner may be placed
        val startRect = remember {
            // Starts as the full box only until the corner effect first runs and narrows it; the
            // same holds for endRect.
            mutableStateOf(Rect(0f, 0f, maxWidth.toPx(scale), maxHeight.toPx(scale)))
        }
        val endRect = remember {
            mutableStateOf(Rect(0f, 0f, maxWidth.toPx(scale), maxHeight.toPx(scale)))
        }

        // Box size seen by the previous resize pass, compared with the new size to rescale the
        // corners.
        val previousMaxWidth = remember {
            mutableStateOf(maxWidth)
        }
        val previousMaxHeight = remember {
            mutableStateOf(maxHeight)
        }


        // Runs on first composition and whenever the box size changes. On the first run the
        // previous and current sizes are equal, so both ratios are 1 and nothing moves.
        LaunchedEffect(maxWidth, maxHeight) {
            // Dp divided by Dp gives a plain Float ratio of old size to new size.
            val scaleX = previousMaxWidth.value / maxWidth
            val scaleY = previousMaxHeight.value / maxHeight
            previousMaxWidth.value = maxWidth
            previousMaxHeight.value = maxHeight

            // Dividing by old/new multiplies by new/old. For example, width 400 to 800 gives
            // scaleX 0.5, so start x 100 becomes 200 and the frame keeps its relative place. The
            // corner change also reruns the corner effect, which then reports the same fractions
            // as before.
            startOffset.value = Offset(startOffset.value.x / scaleX, startOffset.value.y / scaleY)
            endOffset.value = Offset(endOffset.value.x / scaleX, endOffset.value.y / scaleY)
        }


        // Reruns on every corner change. It reports the frame as fractions of the box and
        // rebuilds both clamp rects.
        LaunchedEffect(startOffset.value, endOffset.value) {
            // min and max of both corners, so the rect is the same whichever way the corners
            // cross. Example: width 400, start x 100, end x 300 gives left 0.25 and right 0.75.
            onChanged(
                Rect(
                    left = min(startOffset.value.x, endOffset.value.x) / maxWidth.toPx(scale),
                    top = min(startOffset.value.y, endOffset.value.y) / maxHeight.toPx(scale),
                    right = max(startOffset.value.x, endOffset.value.x) / maxWidth.toPx(scale),
                    bottom = max(startOffset.value.y, endOffset.value.y) / maxHeight.toPx(scale)
                )
            )
            // Example: box 400 wide, frame from 200 to 300 gives a start range of 0..300 on x.
            // Start may not pass end.
            startRect.value = Rect(
                0f,
                0f,
                min(maxWidth.toPx(scale) - abs(startOffset.value.x - endOffset.value.x), endOffset.value.x),
                min(maxHeight.toPx(scale) - abs(startOffset.value.y - endOffset.value.y), endOffset.value.y)
            )
            // Same example: end may range over 200..400 on x, never below start.
            endRect.value = Rect(
                max(abs(startOffset.value.x - endOffset.value.x), startOffset.value.x),
                max(abs(startOffset.value.y - endOffset.value.y), startOffset.value.y),
                maxWidth.toPx(scale),
                maxHeight.toPx(scale)
            )
        }


        // The whole-area long press and drag exist only when draggable is true. The frame body,
        // edge strips and corner handles below are added either way.
        if (draggable) {
            // Full-size gesture layer, composed before the frame box, so the frame and its handles
            // lie above it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(maxWidth, maxHeight) {
                        // Keyed on the box size, so the detector restarts when the constraints
                        // change. A long press recentres the frame on the press point: delta is
                        // the point minus the frame centre, added to both corners. For example,
                        // frame x 100..300 has centre 200, and a press at 250 gives delta 50, so
                        // the corners move to 150 and 350. Each corner is clamped to the whole box
                        // here, not to startRect or endRect.
                        detectTapGestures(
                            onLongPress = {
                                val x: Float = it.x
                                val y: Float = it.y
                                val delta = Offset(
                                    x - (startOffset.value.x + (endOffset.value.x - startOffset.value.x) / 2),
                                    y - (startOffset.value.y + (endOffset.value.y - startOffset.value.y) / 2)
                                )
                                val newStart = clampOffset(
                                    offset = startOffset.value + delta,
                                    Rect(
                                        0f,
                                        0f,
                                        maxWidth.toPx(scale),
                                        maxHeight.toPx(scale)
                                    )
                                )
                                setOffsetState(
                                    startOffset, newStart
                                )
                                val newEnd = clampOffset(
                                    offset = endOffset.value + delta,
                                    Rect(
                                        0f,
                                        0f,
                                        maxWidth.toPx(scale),
                                        maxHeight.toPx(scale)
                                    )
                                )
                                setAnchorOffsetState(
                                    endOffset,
                                    newEnd
                                )
                            }
                        )
                    }
                    .pointerInput(1) {
                        // Key 1 is constant, so this gesture loop is not restarted on
                        // recomposition. It reads the MutableState objects, so it sees current
                        // values.
                        detectDragGestures { change, dragAmount ->
                            var newStart = clampOffset(
                                offset = startOffset.value + dragAmount,
                                rect = startRect.value
                            )
                            var newEnd = clampOffset(
                                offset = endOffset.value + dragAmount,
                                rect = endRect.value
                            )

                            // Compute actual change in start offset (after clamping)
                            val deltaStart = newStart - startOffset.value
                            // Use same delta for end offset to preserve relative position
                            newEnd = endOffset.value + deltaStart

                            // Both corners move by the clamped start delta, so the frame keeps its
                            // size. startRect's right and bottom are at most the box size minus
                            // the frame size, which keeps the moved end inside the box. For
                            // example, with box 400 and frame 200..300, start may reach 300, which
                            // puts end at 400.
                            setOffsetState(
                                startOffset,
                                newStart
                            )
                            setAnchorOffsetState(
                                endOffset,
                                newEnd
                            )
                            // Consuming the change marks this movement as handled for other
                            // pointer handlers in the same pass.
                            change.consume()
                        }
                    })
        }
        // Size comes from the animated corners, so during an animation it tracks the animated
        // values rather than the latest state.
        val width = (animatedEndOffset.value - animatedStartOffset.value).x.toDp(scale)
        val height = (animatedEndOffset.value - animatedStartOffset.value).y.toDp(scale)

        // Frame container placed at the animated start corner. Every handle aligns to one of its
        // edges or corners and reaches outside it by an offset.
        Box(
            modifier = Modifier
                .offset(
                    animatedStartOffset.value.x.toDp(scale),
                    animatedStartOffset.value.y.toDp(scale)
                )
                .size(width, height)
        ) {
            // Frame body: dragging inside the outline moves the whole frame, whether or not
            // draggable is set. Here end is clamped first and start follows by the same clamped
            // delta, the reverse order of the whole-area drag.
            Canvas(
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .align(Alignment.TopStart)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            val newEnd = clampOffset(
                                offset = endOffset.value + dragAmount,
                                rect = endRect.value
                            )

                            // Compute actual change in end offset (after clamping)
                            val deltaEnd = newEnd - endOffset.value
                            // Use same delta for start offset to preserve relative position
                            val newStart = startOffset.value + deltaEnd

                            setOffsetState(
                                startOffset,
                                newStart
                            )
                            setAnchorOffsetState(
                                endOffset,
                                newEnd
                            )

                            change.consume()
                        }
                    }
            ) {
                // White outline; strokeWidth is taken as dp and converted with scale.
                drawRect(Color.White, style = Stroke(width = strokeWidth.dp.toPx(scale)))
            }
            // Top edge strip. It is as wide as the frame and handleSize tall, shifted up by half
            // its height so it straddles the top line. Only the y part of the drag is applied, and
            // only to start, so only the top edge moves.
            Box(
                modifier = Modifier
                    .width(width)
                    .offset(0.dp, (-handleSize / 2).dp)
                    .height(handleSize.dp)
                    .align(Alignment.TopCenter)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            val newOffset = clampOffset(
                                offset = startOffset.value.copy(
                                    x = startOffset.value.x,
                                    y = startOffset.value.y + dragAmount.y
                                ),
                                rect = startRect.value
                            )
                            setOffsetState(
                                startOffset,
                                newOffset
                            )
                            change.consume()
                        }
                    }
            )

            // Bottom edge strip, narrower than the frame by two handle sizes and shifted down half
            // a handle so it straddles the bottom line. It changes only end.y, within endRect.
            Box(
                modifier = Modifier
                    .width(width - (handleSize * 2).dp)
                    .height(handleSize.dp)
                    .offset(0.dp, (handleSize / 2).dp)
                    .align(Alignment.BottomCenter)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            setAnchorOffsetState(
                                endOffset,
                                clampOffset(
                                    offset = endOffset.value.copy(
                                        x = endOffset.value.x,
                                        y = endOffset.value.y + dragAmount.y
                                    ),
                                    rect = endRect.value
                                )
                            )
                            change.consume()
                        }
                    }
            )

            // Left edge strip, shortened by two handle sizes and shifted left half a handle so it
            // straddles the left line. Horizontal drags change only start.x.
            Box(
                modifier = Modifier
                    .height(height - (handleSize * 2).dp)
                    .width(handleSize.dp)
                    .offset((-handleSize / 2).dp, 0.dp)
                    .align(Alignment.CenterStart)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            setOffsetState(
                                startOffset,
                                clampOffset(
                                    offset = startOffset.value.copy(
                                        x = startOffset.value.x + dragAmount.x,
                                        y = startOffset.value.y
                                    ),
                                    rect = startRect.value
                                )
                            )
                            change.consume()
                        }
                    }
            )

            // Right edge strip, the mirror of the left one; it changes only end.x.
            Box(
                modifier = Modifier
                    .height(height - (handleSize * 2).dp)
                    .width(handleSize.dp)
                    .offset(((handleSize) / 2).dp, 0.dp)
                    .align(Alignment.CenterEnd)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->
                            setAnchorOffsetState(
                                endOffset,
                                clampOffset(
                                    offset = endOffset.value.copy(
                                        x = endOffset.value.x + dragAmount.x,
                                        y = endOffset.value.y
                                    ),
                                    rect = endRect.value
                                )
                            )
                            change.consume()
                        }
                    }
            )


            // Top-left corner box: a square two handles wide, shifted by -handleSize on both axes
            // so its centre sits on the corner. This corner is start itself, so the full drag
            // applies to start, within startRect.
            Box(
                modifier = Modifier
                    .offset((-handleSize).dp, (-handleSize).dp)
                    .size((2 * handleSize).dp)
                    .align(Alignment.TopStart)
                    .pointerInput(Unit) {
                        detectDragGestures { change, dragAmount ->

                            setOffsetState(
                                startOffset,
                                clampOffset(
                                    startOffset.value + dragAmount,
                                    rect = startRect.value
                                )
                            )
                            change.consume()

                        }
                    }
            ) {
                // The canvas fills the bottom-end quarter of the box, which lies just inside the
                // frame corner. It draws two lines from its top-left, one along the top edge and
                // one down the left edge, forming an L.
                Canvas(
                    modifier = Modifier
                        .size(handleSize.dp)
                        .align(Alignment.BottomEnd)
                ) {
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 0, 0, 1, 0)
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 0, 0, 0, 1)
                }
            }
            // The top-right corner is neither stored corner, so it splits the drag. The y part
            // goes to start (the top edge) and the x part goes to end (the right edge). It assigns
            // the states directly, which has the same effect as the setters.
            Box(
                modifier = Modifier
                    .offset(handleSize.dp, (-handleSize).dp)
                    .size((2 * handleSize).dp)
                    .align(Alignment.TopEnd)
                    .pointerInput(Unit) {
                        detectDragGestures(
                            onDrag = { change, dragAmount ->

                                startOffset.value = clampOffset(
                                    Offset(startOffset.value.x, startOffset.value.y + dragAmount.y),
                                    rect = startRect.value
                                )
                                endOffset.value = clampOffset(
                                    Offset(endOffset.value.x + dragAmount.x, endOffset.value.y),
                                    rect = endRect.value
                                )

                                change.consume()
                            }
                        )
                    }

            ) {
                Canvas(
                    modifier = Modifier
                        .size(handleSize.dp)
                        .align(Alignment.BottomStart)
                ) {
                    // Both lines start at the canvas top-right: one runs left along the top edge,
                    // the other down the right edge.
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 1, 0, 0, 0)
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 1, 0, 1, 1)
                }
            }

            Box(
                modifier = Modifier
                    .offset((handleSize).dp, (handleSize).dp)
                    .size((2 * handleSize).dp)
                    .align(Alignment.BottomEnd)
                    .pointerInput(Unit) {
                        // The bottom-right corner is end itself, so the full drag applies to end,
                        // within endRect.
                        detectDragGestures { change, dragAmount ->
                            setAnchorOffsetState(
                                endOffset,
                                clampOffset(endOffset.value + dragAmount, rect = endRect.value)
                            )
                            change.consume()

                        }
                    }

            ) {
                Canvas(
                    modifier = Modifier
                        .size(handleSize.dp)
                        .align(Alignment.TopStart)
                ) {
                    // Both lines start at the canvas bottom-right: one runs left, the other up.
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 1, 1, 0, 1)
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 1, 1, 1, 0)
                }
            }

            Box(
                modifier = Modifier
                    .offset((-handleSize).dp, handleSize.dp)
                    .size((2 * handleSize).dp)
                    .align(Alignment.BottomStart)
                    .pointerInput(Unit) {
                        // The bottom-left corner splits the drag the other way. The x part goes to
                        // start (the left edge) and the y part goes to end (the bottom edge).
                        detectDragGestures { change, dragAmount ->
                            startOffset.value = clampOffset(
                                Offset(startOffset.value.x + dragAmount.x, startOffset.value.y),
                                rect = startRect.value
                            )
                            endOffset.value = clampOffset(
                                Offset(endOffset.value.x, endOffset.value.y + dragAmount.y),
                                rect = endRect.value
                            )
                            change.consume()
                        }
                    }

            ) {
                Canvas(
                    modifier = Modifier
                        .size(handleSize.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // Both lines start at the canvas bottom-left: one runs right, the other up.
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 0, 1, 1, 1)
                    drawHandle(this, handleSize.dp, cornerLength.dp, scale, 0, 1, 0, 0)
                }
            }
        }
    }

    companion object {

        /**
         * Clamps each axis separately. Taking the min and max of the rect's sides keeps coerceIn
         * from throwing on an inverted rect. For example, left 300 and right 200 still clamp x
         * into 200..300, so x 350 becomes 300.
         */
        fun clampOffset(offset: Offset, rect: Rect): Offset {
            return Offset(
                x = offset.x.coerceIn(
                    min(rect.left, rect.right),
                    max(rect.left, rect.right)
                ),
                y = offset.y.coerceIn(
                    min(rect.top, rect.bottom),
                    max(rect.top, rect.bottom)
                )
            )
        }

        /**
         * Plain state write. It triggers recomposition and, through the changed key, the corner
         * effect. setAnchorOffsetState below does the same write.
         */
        fun setOffsetState(staticLater: MutableState<Offset>, newOffset: Offset) {
            staticLater.value = newOffset
        }

        fun setAnchorOffsetState(staticLater: MutableState<Offset>, newOffset: Offset) {
            staticLater.value = newOffset
        }

        /**
         * Reading the value here during composition subscribes the calling composable to this
         * state; getAnchorOffsetState below does the same.
         */
        fun getOffsetState(staticLater: MutableState<Offset>): Offset {
            return staticLater.value
        }

        fun getAnchorOffsetState(staticLater: MutableState<Offset>): Offset {
            return staticLater.value
        }

        // Draws a white line whose end points are given as multiples of [length]
        fun drawHandle(
            drawScope: DrawScope,
            length: Dp,
            strokeWidth: Dp,
            scale: Float,
            startXFactor: Int,
            startYFactor: Int,
            endXFactor: Int,
            endYFactor: Int
        ) {
            // At every call above the factors are 0 or 1, so each line runs along one side of a
            // square whose side is length. For example, factors 0,0,1,0 give a line from the
            // top-left to the top-right. The callers pass handleSize as length and cornerLength as
            // the stroke width.
            val lengthPx = length.toPx(scale)
            drawScope.drawLine(
                Color.White,
                start = Offset(startXFactor * lengthPx, startYFactor * lengthPx),
                end = Offset(endXFactor * lengthPx, lengthPx * endYFactor),
                strokeWidth = strokeWidth.toPx(scale),
                cap = StrokeCap.Round
            )
        }
    }
}
