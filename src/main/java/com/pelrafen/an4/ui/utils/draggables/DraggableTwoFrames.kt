/*
 * Draws two white stroked rectangles over the full box and lets one drag gesture move one of them
 * at a time. Both frames are pixel Rects in remembered state: first starts on the top-left quarter
 * and second on the bottom-right quarter. onDragStart decides which frame the gesture moves, each
 * drag event translates that frame, and then both frames are reported through onFramesChange.
 * Translation is not clamped, so a frame can be dragged past the box edges.
 */
package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DraggableTwoFrames(
    modifier: Modifier = Modifier,
    onFramesChange: (Rect, Rect) -> Unit = { _, _ -> }
) {
    val density = LocalDensity.current.density

    // converts a dp value to pixels using the current density
    fun Dp.toPx(): Float = value * density

    BoxWithConstraints(modifier = Modifier
        .fillMaxSize()
        .then(modifier)
    ) {
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()
        // remember has no key, so the starting quarters come from the first measured size and are
        // not recomputed if the box is resized.
        var first by remember { mutableStateOf(Rect(0f, 0f, width / 2, height / 2)) }
        var second by remember { mutableStateOf(Rect(width / 2, height / 2, width, height)) }
        val strokeWidth = 2.dp.toPx()
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // the frame under the touch start is the one being moved
                    var dragFirst = true
                    // First is moved when the touch starts inside it or outside both frames, and
                    // second only when the touch starts inside second but not first. Rect.contains
                    // excludes the right and bottom edges, so a touch at exactly (width/2,
                    // height/2) moves second.
                    detectDragGestures(
                        onDragStart = { point ->
                            dragFirst = first.contains(point) || !second.contains(point)
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            if (dragFirst) {
                                first = first.translate(dragAmount)
                            } else {
                                second = second.translate(dragAmount)
                            }
                            onFramesChange(first, second)
                        }
                    )
                }
        ) {
            // The stroke is centered on the rectangle's edge, so half of its width falls outside
            // the frame.
            drawRect(
                color = Color.White,
                topLeft = first.topLeft,
                size = first.size,
                style = Stroke(strokeWidth)
            )
            drawRect(
                color = Color.White,
                topLeft = second.topLeft,
                size = second.size,
                style = Stroke(strokeWidth)
            )
        }
    }
}
