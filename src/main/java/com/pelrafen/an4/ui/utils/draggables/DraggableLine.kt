/*
 * Draws a white line between two draggable endpoint thumbs, with two tappable arrow toggles on
 * either side of its midpoint, across the whole parent. DraggableLine keeps both endpoints as
 * pixel Offsets in remembered state. Each LineEdgeThumb reports raw drag deltas, which
 * DraggableLine clamps to the box before reporting both endpoints through onDrag. DirectionArrow
 * gets a pixel position and converts it to dp for placement, and its clicks flip one of two
 * visibility flags, which are then reported together through onVisibilityChange. Length, normal,
 * center and angle are recomputed from the endpoints on each recomposition, so the line, arrows
 * and thumbs move together.
 */
package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.East
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlin.math.atan2
import kotlin.math.sqrt

@Composable
fun DraggableLine(
    modifier: Modifier = Modifier,
    onDrag: (start: Offset, end: Offset) -> Unit = { _, _ -> },
    onVisibilityChange: (startVisibility: Boolean, endVisibility: Boolean) -> Unit = { _, _ -> }
) {
    val density = LocalDensity.current.density

    // converts a dp value to pixels using the current density
    fun Dp.toPx(): Float = value * density

    val size = Size.t
    val factor = Size.ms
    // Both flags start true, and each arrow flips only its own flag, but every change reports the
    // pair.
    val startVisibility = remember { mutableStateOf(true) }
    val endVisibility = remember { mutableStateOf(true) }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()
        // The endpoints start at a quarter and three quarters of the width on the horizontal
        // midline, so an 800x400 px box gives (200,200) and (600,200). Because remember has no
        // key, a later size change does not reset them.
        var start by remember { mutableStateOf(Offset(width / 4, height / 2)) }
        var end by remember { mutableStateOf(Offset(width * 3 / 4, height / 2)) }
        val strokeWidth = 2.dp.toPx()
        val arrowDistance = factor.toPx() * 2
        val dx = end.x - start.x
        val dy = end.y - start.y
        // Clamping to 1 px keeps the division below finite when both endpoints coincide, in which
        // case dx and dy are 0, the normal is zero and both arrows sit on the center.
        val length = sqrt(dx * dx + dy * dy).coerceAtLeast(1f)
        // unit normal of the line, the two direction arrows sit on either side of it
        val normal = Offset(-dy / length, dx / length)
        val center = Offset((start.x + end.x) / 2, (start.y + end.y) / 2)
        // The line's direction in degrees, so a line running left to right gives 0 and one running
        // straight down gives 90.
        val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawLine(color = Color.White, start = start, end = end, strokeWidth = strokeWidth)
        }
        // For a left-to-right line the normal is (0,1), so this arrow sits arrowDistance px below
        // the center and is rotated 90 degrees clockwise, pointing away from the line. The end
        // arrow mirrors it above, pointing up.
        DirectionArrow(
            position = center + normal * arrowDistance,
            thumbSize = factor,
            angle = angle + 90f,
            checked = startVisibility.value,
            onClick = {
                startVisibility.value = !startVisibility.value
                onVisibilityChange(startVisibility.value, endVisibility.value)
            }
        )
        DirectionArrow(
            position = center - normal * arrowDistance,
            thumbSize = factor,
            angle = angle - 90f,
            checked = endVisibility.value,
            onClick = {
                endVisibility.value = !endVisibility.value
                onVisibilityChange(startVisibility.value, endVisibility.value)
            }
        )
        // Each delta is added to the current start and clamped into 0..width and 0..height, so the
        // endpoint cannot leave the box. onDrag then receives the pair after the state write.
        LineEdgeThumb(position = start, radius = size) { delta ->
            start = Offset(
                (start.x + delta.x).coerceIn(0f, width),
                (start.y + delta.y).coerceIn(0f, height)
            )
            onDrag(start, end)
        }
        LineEdgeThumb(position = end, radius = size) { delta ->
            end = Offset(
                (end.x + delta.x).coerceIn(0f, width),
                (end.y + delta.y).coerceIn(0f, height)
            )
            onDrag(start, end)
        }
    }
}


/**
 * Converts the pixel position to dp by dividing by density and offsets left by thumbSize plus
 * margin and up by half thumbSize plus margin. Both the row and the checkbox route taps to
 * onClick, and the checked flag only changes when the caller passes a new value.
 */
@Composable
private fun DirectionArrow(
    position: Offset,
    thumbSize: Dp,
    angle: Float,
    checked: Boolean = false,
    onClick: () -> Unit = {}
) {
    val density = LocalDensity.current.density
    val realPosX = position.x / density
    val realPosY = position.y / density
    Box(
        modifier = Modifier
            .offset(
                x = realPosX.dp - thumbSize - Margin.s,
                y = realPosY.dp - thumbSize / 2 - Margin.s
            )
            .rotate(angle)
            .background(color = Color.Gray.copy(alpha = 0.2f), shape = CircleShape)
            .padding(Margin.s), contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.clickable {
                onClick()
            }) {
            Checkbox(
                checked = checked,
                modifier = Modifier.size(thumbSize),
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors(
                    checkedColor = Color.White,
                    uncheckedColor = Color.White,
                    checkmarkColor = Color.White,
                )
            )
            Icon(
                modifier = Modifier.size(thumbSize),
                imageVector = Iconz.East,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * The outer circle has a diameter of twice radius and is shifted by minus radius on both axes so
 * its center lands on position, and the inner white dot has a diameter of radius.
 */
@Composable
private fun LineEdgeThumb(
    position: Offset,
    radius: Dp,
    onDrag: (delta: Offset) -> Unit
) {
    val density = LocalDensity.current.density
    val currentOnDrag by rememberUpdatedState(onDrag)
    Box(
        modifier = Modifier
            .size(radius * 2)
            .offset(
                x = position.x.div(density).dp - radius,
                y = position.y.div(density).dp - radius
            )
            .background(
                Color.LightGray.copy(alpha = 0.2f), CircleShape
            )
            .pointerInput(Unit) {
                // Keyed on Unit, the detector is not restarted on recomposition, so it calls the
                // latest onDrag through currentOnDrag.
                this.detectDragGestures { change, dragAmount ->
                    change.consume()
                    // dragAmount is the pixel movement since the previous event, so the caller
                    // accumulates it into the endpoint.
                    currentOnDrag(dragAmount)
                }
            }) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(radius)
                .background(Color.White, CircleShape)
        )
    }
}
