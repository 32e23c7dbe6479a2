/*
 * Builds a panel that slides vertically over main content between three anchored offsets, moved
 * both by drag gestures and by the state parameter. VerticalSlidingLayout measures its container
 * in BoxWithConstraints, turns that height into a Collapsed anchor leaving contentReservedHeight
 * visible, and builds an AnchoredDraggableState from the anchors. Settled positions go out through
 * onSlidingChange and changes to state are animated toward; the preview closes that loop by
 * writing the callback's value back into the same state.
 */
package com.pelrafen.an4.ui.utils.sliders

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Size
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun PreviewVerticalSlidingLayout() {
    // One remembered state feeds the layout, receives its callback and is shared with both content
    // objects, so buttons and drags update the same value.
    val sliderState = remember {
        mutableStateOf<SlidingPosition>(SlidingPosition.Collapsed)
    }
    VerticalSlidingLayout(
        contentReservedHeight = Size.h3,
        state = sliderState.value,
        onSlidingChange = remember {
            { position: SlidingPosition -> sliderState.value = position }
        },
        contentMain = {
            with(TopViewContent(sliderState)) { invoke() }
        },
        contentExpanded = {
            with(BottomViewContent(sliderState)) { invoke() }
        },
    )
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@ExperimentalMaterial3Api
@Composable
fun VerticalSlidingLayout(
    modifier: Modifier = Modifier,
    marginTop: Dp = Size.m,
    contentReservedHeight: Dp = Size.h3,
    isForceClosed: Boolean = true,
    state: SlidingPosition = SlidingPosition.Collapsed,
    onSlidingChange: (SlidingPosition) -> Unit = {},
    contentMain: @Composable BoxScope.() -> Unit,
    contentExpanded: @Composable BoxScope.() -> Unit,
) {

    // Height of the container in pixels, updated once the constraints are known
    val anchorPoints = remember {
        // A large placeholder gives the first composition a Collapsed anchor before
        // BoxWithConstraints writes the real height.
        mutableFloatStateOf(10000f)
    }

    val localDensity = LocalDensity.current

    // Converts a pixel value to dp with the current density
    fun Float.toDp(): Dp = (this / localDensity.density).dp

    val marginTopPx = with(localDensity) {
        marginTop.toPx()
    }
    val contentReservedPx = with(localDensity) {
        contentReservedHeight.toPx()
    }
    // Collapsed offset is container height minus the reserved strip, e.g. 2000px minus 168px gives
    // 1832px; the cap only matters when the reserved size is negative.
    val protectedSize = rememberUpdatedState(
        newValue = (anchorPoints.floatValue - contentReservedPx)
            .coerceAtMost(maximumValue = anchorPoints.floatValue)
    ).value

    // Offsets grow downward: Expanded stops the margin below the top, Collapsed leaves the reserved
    // strip showing, and Close pushes the panel off-screen.
    val anchors = DraggableAnchors<SlidingPosition> {
        SlidingPosition.Expanded at  marginTopPx
        SlidingPosition.Collapsed at protectedSize
        SlidingPosition.Close at Float.MAX_VALUE
    }

    LaunchedEffect(protectedSize) {
        Log.d("SlideContainer", "Protected size: $protectedSize")
    }

    // A new state is built whenever the anchors differ from the last composition, e.g. once the
    // measured height replaces the placeholder, and it restarts from the state parameter. A drag
    // settles on the next anchor only past half the gap to it, e.g. 400px of an 800px gap, or when
    // flung faster than 125dp per second.
    val draggableState = remember(anchors) {
        AnchoredDraggableState(
            initialValue = state,
            anchors = anchors,
            positionalThreshold = { distance ->
                distance * 0.5f
            },
            velocityThreshold = {
                with(localDensity) { 125.dp.toPx() }
            },
            snapAnimationSpec = snap(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // snapshotFlow emits the starting value and each later settled anchor, so the caller also
    // hears the initial position.
    LaunchedEffect(draggableState.currentValue) {
        snapshotFlow {
            draggableState.currentValue
        }.collect{ value ->
            onSlidingChange(value)
        }
    }

    // Reruns whenever the caller passes a new position; with the preview's loop, a settled drag
    // writes back into state and this animates toward the value already reached.
    LaunchedEffect(state) {
        draggableState.animateTo(state)
    }

    BoxWithConstraints(
        modifier = Modifier.then(other = modifier)
    ) {
        // Writing the measured height during composition changes protectedSize, which rebuilds the
        // anchors and the draggable state.
        anchorPoints.floatValue = constraints.maxHeight.toFloat()
        // Drawn first, so the sliding box below paints over it.
        contentMain()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = (anchorPoints.floatValue - marginTopPx).coerceAtLeast(0f).toDp())
                .offset {
                    // Reading the offset in the placement lambda moves the panel without
                    // recomposing; at Close the huge float rounds to Int.MAX_VALUE.
                    IntOffset(x = 0, y = draggableState.requireOffset().roundToInt())
                }
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                )
        ) {
            contentExpanded()
        }
    }

}
