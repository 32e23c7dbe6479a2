/*
 * Lays out a grid that fits the available box, with a draggable frame over it. The box's pixel
 * size and the derived cell size go into caller-owned states, which the pointer handlers and the
 * line drawing read. They are written during composition, before any input or drawing runs.
 * Background drags and frame drags go to separate handlers that share the drag start and drag
 * position states.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.GridFrameContent(
    columns: Int,
    density: Float,
    widthPx: MutableFloatState,
    heightPx: MutableFloatState,
    cellSize: MutableState<Offset>,
    dragStart: MutableState<*>,
    dragPosition: MutableState<*>,
    frameColor: Long,
    frameRect: MutableState<DpRect>,
    frameBounds: MutableState<*>,
) {
    widthPx.floatValue = toPx(maxWidth, density)
    heightPx.floatValue = toPx(maxHeight, density)
    // Grid has a fixed number of columns; rows follow from the aspect ratio
    val scale = columns / widthPx.floatValue
    // Example: 4 columns on a 400×1000 px box give a scale of 0.01, so 10 rows and cells of
    // 100×100 px.
    val gridSize = IntSize(columns, (heightPx.floatValue * scale).roundToInt())
    cellSize.value = Offset(widthPx.floatValue / gridSize.width, heightPx.floatValue / gridSize.height)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { gridFrameBackgroundInput(dragStart, dragPosition) }
    ) {
        // Placed and sized in dp from frameRect, with width right minus left and height bottom
        // minus top.
        Canvas(
            modifier = Modifier
                .offset(frameRect.value.left, frameRect.value.top)
                .size(
                    frameRect.value.right - frameRect.value.left,
                    frameRect.value.bottom - frameRect.value.top,
                )
                .pointerInput(Unit) {
                    gridFramePointerInput(cellSize, widthPx, frameBounds, heightPx, dragStart, dragPosition)
                }
        ) {
            drawGridFrame(frameColor)
        }
    }
    // Drawn after the box, so the grid lines paint over the frame.
    Canvas(Modifier) {
        drawGridLines(gridSize, cellSize, heightPx, density, widthPx)
    }
}

// Converts a Dp value to pixels with the given density.
private fun toPx(dp: Dp, density: Float): Float = dp.value * density
