/*
 * Composes a draggable line inside a BoxWithConstraints. Two remembered endpoint Offsets in pixels
 * are shared by the Canvas gesture handler, the two LineEdgeThumb drag handlers, the draw lambda
 * and a positioning effect. That effect also receives angleState, centerState and both
 * arrow-position states. A drag bounds Rect, inset by half the stroke width, is rebuilt when the
 * constraints change. Two DirectionArrow composables sit at the arrow positions, turned 90° either
 * side of angleState, and each is shown according to its visibility state.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import com.pelrafen.an4.ui.utils.draggables.DirectionArrow
import com.pelrafen.an4.ui.utils.draggables.LineEdgeThumb
import com.pelrafen.an4.ui.utils.draggables.toPx

class DraggableLineContent(
    val density: Float,
    val direction: Function2<Offset, Offset, Unit>,
    val strokeWidthDp: Dp,
    val dragOffsetY: Function2<*, *, *>,
    val isStartVisible: MutableState<Boolean>,
    val isEndVisible: MutableState<Boolean>,
    val padding: Dp
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The initial endpoints sit at a quarter and three quarters of the width, on the vertical
        // middle. If toPx gives 800×600, start is (200,300) and end is (600,300). The remember
        // calls have no keys, so a later resize does not move the endpoints.
        val startState = remember { mutableStateOf(Offset(toPx(maxWidth, density) / 4, toPx(maxHeight, density) / 2)) }
        val endState = remember { mutableStateOf(Offset(toPx(maxWidth, density) / 4 * 3, toPx(maxHeight, density) / 2)) }
        val angleState = remember { mutableStateOf(0f) }
        val centerState = remember { mutableStateOf(Offset(0f, 0f)) }
        val startArrowPos = remember { mutableStateOf(Offset(0f, 0f)) }
        val endArrowPos = remember { mutableStateOf(Offset(0f, 0f)) }
        // With an inset of 2 px on an 800×600 box, the bounds are Rect(2,2,798,598).
        val boundsState = remember {
            val inset = toPx(strokeWidthDp, density) / 2
            mutableStateOf(
                Rect(
                    inset, inset, toPx(maxWidth, density) - inset, toPx(maxHeight, density) - inset
                )
            )
        }
        // This effect is needed because the remember above has no keys; it rebuilds the bounds on
        // each size change.
        LaunchedEffect(maxWidth, maxHeight) {
            val inset = toPx(strokeWidthDp, density) / 2
            boundsState.value = Rect(
                inset, inset, toPx(maxWidth, density) - inset, toPx(maxHeight, density) - inset
            )
        }
        // These states hold the constraints from the first composition and are handed to
        // DragOffsetCoroutine along with both endpoints.
        val maxWidthDpState = remember { mutableStateOf(maxWidth) }
        val maxHeightDpState = remember { mutableStateOf(maxHeight) }
        // The block is remembered per scope so the same object is reused, and the effect restarts
        // only when the size changes.
        LaunchedEffect(
            maxWidth,
            maxHeight,
            remember(this@Content) {
                DragOffsetCoroutine(this@Content, maxWidthDpState, maxHeightDpState, startState, endState)
            }
        )
        // The effect is keyed on both endpoint values and both visibility flags, so it runs again
        // whenever an endpoint moves or an arrow is shown or hidden.
        LaunchedEffect(
            readStartOffset(startState),
            readEndOffset(endState),
            isStartVisible.value,
            isEndVisible.value,
            block = remember(density, direction, this@Content) {
                DraggableLinePositionLambda(padding.value, direction, this@Content, startState, endState, angleState, centerState, density, startArrowPos, endArrowPos)
            }
        )
        // The Unit key means the gesture handler never restarts. The draw lambda is rebuilt only
        // when density changes.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit, remember { DragGestureHandler2(boundsState, startState, endState) }),
            onDraw = remember(density) { DashedLineDrawer(startState, endState, density) }
        )
        // Both thumb handlers share boundsState. Index 0 marks the start thumb and 1 marks the end
        // thumb.
        LineEdgeThumb(
            startState.value,
            strokeWidthDp,
            remember { EdgeThumbDrag(startState, boundsState, 0) }
        )
        LineEdgeThumb(
            endState.value,
            strokeWidthDp,
            remember { EdgeThumbDrag(endState, boundsState, 1) }
        )
        // The arrows point in opposite directions. For angle 30°, the start arrow gets -60° and
        // the end arrow gets 120°.
        val angleMinus90 = angleState.value - 90f
        DirectionArrow(
            startArrowPos.value,
            strokeWidthDp,
            angleMinus90,
            isStartVisible.value,
            remember(dragOffsetY) { DirectionArrowAction(dragOffsetY, isStartVisible, isEndVisible, 0) }
        )
        val anglePlus90 = angleState.value + 90f
        DirectionArrow(
            endArrowPos.value,
            strokeWidthDp,
            anglePlus90,
            isEndVisible.value,
            remember(dragOffsetY) { DirectionArrowAction(dragOffsetY, isEndVisible, isStartVisible, 1) }
        )
    }

    /**
     * This is a plain state read. Reading it during composition makes this composable recompose
     * when the endpoint changes.
     */
    private fun readStartOffset(state: MutableState<Offset>): Offset {
        return state.value
    }

    private fun readEndOffset(state: MutableState<Offset>): Offset {
        return state.value
    }

}
