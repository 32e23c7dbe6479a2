/*
 * Draws a square grid of cellCount by cellCount cells and lets the user drag out a rectangle on it
 * that snaps outward to whole cells. Drag callbacks on the Canvas clamp the start and end points
 * to the grid and store them in state. A LaunchedEffect keyed on those points snaps them to cell
 * edges, saves the frame both in pixels (drawn as an outline) and in dp (drawn as a translucent
 * Box), and reports the pixel Rect through onBoundsChange. The effect reads the cell size and grid
 * offset that SideEffect copies out of the layout, so it does nothing until layout has run once.
 */
package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

@Composable
fun GridFrame(
    modifier: Modifier = Modifier,
    cellCount: Int = 10,
    color: Color = Color.White,
    onBoundsChange: (Rect) -> Unit = {}
) {

    // Scale factor used by the local toDp and toPx helpers below.
    val density = LocalDensity.current.density // PX 2 DP

    // Keeps the point inside the rectangle, whatever the order of its edges.
    fun Offset.coerceIn(rect: Rect): Offset = Offset(
        x.coerceIn(min(rect.left, rect.right), max(rect.left, rect.right)),
        y.coerceIn(min(rect.top, rect.bottom), max(rect.top, rect.bottom))
    )

    // Divides pixels by density: for example, 300 px at density 2.5 gives 120 dp.
    fun Float.toDp(): Dp = (this / density).dp

    fun Float.toPx(): Float = this * density


    // Cell size in pixels, copied from layout by SideEffect. It stays 0 until then, which makes
    // the snapping effect return early.
    val maxCellSizePx = remember {
        mutableFloatStateOf(0f)
    }

    // The grid's left edge inside the canvas. X snapping is measured from this edge, while y
    // starts at 0 because the grid sits at the top.
    val parentOffsetX = remember {
        mutableFloatStateOf(0f)
    }

    // Drag distance summed since the drag began. The end point is the start plus this sum, clamped
    // to the grid, not the raw pointer position.
    val deltaOffset = remember {
        mutableStateOf(Offset(0f, 0f))
    }

    // (-1, -1) marks that no selection exists yet. The effect skips while any coordinate is
    // negative.
    val startFrameOffset = remember {
        mutableStateOf(Offset(-1f, -1f))
    }

    val endFrameOffset = remember {
        mutableStateOf(Offset(-1f, -1f))
    }

    val frameBoundsOffset = remember {
        mutableStateOf(Rect(startFrameOffset.value, endFrameOffset.value))
    }

    // The same snapped frame in dp, used for the overlay Box's offset and size.
    val frameDpRect = remember {
        mutableStateOf(DpRect(0.dp, 0.dp, 0.dp, 0.dp))
    }

    // Runs again whenever either endpoint changes, which is on every drag event. A new key cancels
    // the run before it.
    LaunchedEffect(
        startFrameOffset.value,
        endFrameOffset.value
    ) {
        val start = startFrameOffset.value
        val end = endFrameOffset.value
        // Nothing has been selected yet.
        if (start.x < 0f || start.y < 0f || end.x < 0f || end.y < 0f) return@LaunchedEffect
        val cellSize = maxCellSizePx.floatValue
        if (cellSize <= 0f) return@LaunchedEffect
        // Example with cellSize 80 and gridLeft 140: dragging from (150, 30) to (310, 170) gives
        // left 140, top 0, right 140 + ceil(170/80)·80 = 380 and bottom ceil(170/80)·80 = 240.
        val gridLeft = parentOffsetX.floatValue

        // Snaps the frame outwards to whole cells.
        val left = gridLeft + floor((min(start.x, end.x) - gridLeft) / cellSize) * cellSize
        val top = floor(min(start.y, end.y) / cellSize) * cellSize
        val right = gridLeft + ceil((max(start.x, end.x) - gridLeft) / cellSize) * cellSize
        val bottom = ceil(max(start.y, end.y) / cellSize) * cellSize

        val bounds = Rect(left, top, right, bottom)
        frameBoundsOffset.value = bounds
        frameDpRect.value = DpRect(left.toDp(), top.toDp(), right.toDp(), bottom.toDp())
        // Called after both state copies are updated, with the rectangle in pixels.
        onBoundsChange(bounds)
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
    ) {
        val widthPx = constraints.maxWidth.toFloat()
        val heightPx = constraints.maxHeight.toFloat()
        // The grid is square: the cell size comes from the shorter side, the grid is centred horizontally.
        val cellSize = if (cellCount > 0) min(widthPx, heightPx) / cellCount else 0f
        val gridSide = cellSize * cellCount
        // For width 1080, height 800 and 10 cells: cellSize is 80, gridSide is 800 and gridLeft is
        // (1080 − 800) / 2 = 140.
        val gridLeft = (widthPx - gridSide) / 2f
        val gridRect = Rect(gridLeft, 0f, gridLeft + gridSide, gridSide)
        val strokePx = 1f.toPx()

        // Publishes the layout values after composition is applied, so the effect reads the
        // current ones. Composition never reads these states, so writing them causes no
        // recomposition.
        SideEffect {
            maxCellSizePx.floatValue = cellSize
            parentOffsetX.floatValue = gridLeft
        }

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(gridRect) {
                    // The gesture detector is keyed on gridRect, so it restarts when the size
                    // changes and its callbacks clamp to the current grid.
                    detectDragGestures(
                        onDragStart = { position ->
                            val start = position.coerceIn(gridRect)
                            deltaOffset.value = Offset(0f, 0f)
                            startFrameOffset.value = start
                            endFrameOffset.value = start
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            deltaOffset.value += dragAmount
                            endFrameOffset.value =
                                (startFrameOffset.value + deltaOffset.value).coerceIn(gridRect)
                        }
                    )
                }
        ) {
            // The range is inclusive, so it draws cellCount + 1 lines in each direction, which
            // includes the outer border.
            for (index in 0..cellCount) {
                val position = index * cellSize
                drawLine(
                    color,
                    Offset(gridLeft + position, 0f),
                    Offset(gridLeft + position, gridSide),
                    strokePx
                )
                drawLine(
                    color,
                    Offset(gridLeft, position),
                    Offset(gridLeft + gridSide, position),
                    strokePx
                )
            }

            val bounds = frameBoundsOffset.value
            // Outline of the snapped frame, drawn at twice the grid line width.
            drawRect(
                color = color,
                topLeft = bounds.topLeft,
                size = bounds.size,
                style = Stroke(width = strokePx * 2f)
            )
        }

        val frame = frameDpRect.value
        // Translucent fill over the frame. It has zero size until the first selection is snapped.
        Box(
            modifier = Modifier
                .offset(x = frame.left, y = frame.top)
                .size(width = frame.right - frame.left, height = frame.bottom - frame.top)
                .background(color.copy(alpha = 0.2f))
        )
    }
}

@Preview
@Composable
fun PreviewGridFrame() {
    // Preview with the default 10 cells in white on a dark background.
    GridFrame(
        modifier = Modifier
            .background(Color.DarkGray),
        onBoundsChange = {}
    )
}
