/*
 * Lays out a main area and a side panel that is pinned to the right edge and can be dragged
 * between a collapsed and an expanded width. An AnchoredDraggableState holds the panel's visible
 * width in pixels. A custom Layout reads that offset when placing and subtracts it from the
 * container width to get the panel's x. The position parameter drives the state through animateTo,
 * and each settled value goes back through onPositionChange, so a caller that stores the reported
 * value keeps both sides in step.
 */
package com.pelrafen.an4.ui.utils.sliders

import android.annotation.SuppressLint

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.snap
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.theme.Size

import kotlin.math.roundToInt

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
@ExperimentalMaterial3Api
fun HorisontalSlidingLayout(
    modifier: Modifier = Modifier,
    collapsed: Dp = Size.M,
    expanded: Dp = Size.H3,
    enabled: Boolean = true,
    position: SlidingPosition = SlidingPosition.Collapsed,
    onPositionChange: (SlidingPosition) -> Unit = {},
    contentMain: @Composable BoxScope.() -> Unit,
    contentExpanded: @Composable BoxScope.() -> Unit,
) {

    // Holds the container width in pixels; the large starting value keeps the panel past the right
    // edge until BoxWithConstraints writes the real width.
    val maxWidth = remember { mutableFloatStateOf(100_000f) }
    val density = LocalDensity.current

    // Converts a pixel value to Dp using the current density
    fun toDp(px: Float): Dp = (px / density.density).dp

    // Dp is converted to pixels by hand, e.g. 100 dp at density 2.0 gives 200 px; these pixel
    // values are the anchor offsets.
    val expandedWidth = expanded.value * density.density
    val collapsedWidth = collapsed.value * density.density

    // Only Collapsed and Expanded get anchors; Close has none here.
    val anchors = DraggableAnchors {
        SlidingPosition.Collapsed at collapsedWidth
        SlidingPosition.Expanded at expandedWidth
    }

    // Keyed on anchors, so an anchors value that is not equal to the last one builds a new state
    // that starts again at position.
    val draggableState =
        remember(anchors) {
            // Half the distance between anchors decides where a slow release settles: with anchors
            // at 100 and 300 px, releasing past 200 goes to Expanded. A fling faster than 125 dp
            // per second moves on to the next anchor regardless.
            AnchoredDraggableState(
                initialValue = position,
                anchors = anchors,
                positionalThreshold = { distance -> distance * 0.5f },
                velocityThreshold = {
                    with(density) { 125.dp.toPx() }
                },
                snapAnimationSpec = snap(),
                decayAnimationSpec = exponentialDecay(),
            )
        }

    // Runs again each time the settled value changes, and also on first composition, so the caller
    // hears the initial position too.
    LaunchedEffect(draggableState.currentValue) {
        onPositionChange(draggableState.currentValue)
    }

    // Re-runs whenever the caller passes a new position, moving the state to that anchor.
    LaunchedEffect(key1 = position) {
        draggableState.animateTo(position)
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {

        // Written while the constraints scope composes and read only in the placement block, so a
        // width change invalidates placement.
        maxWidth.floatValue = constraints.maxWidth.toFloat()

        Layout(
            modifier = Modifier
                // Reversed: the offset is the panel's width from the right edge, so a drag to the
                // left raises it and the panel follows the finger.
                .anchoredDraggable(
                    state = draggableState,
                    reverseDirection = true,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                )
                .height(toDp(expandedWidth))
                .fillMaxWidth(),
            content = {
                Box(
                    modifier = Modifier.layoutId("main"),
                    content = contentMain,
                )
                Box(
                    modifier = Modifier.layoutId("panel"),
                    content = contentExpanded,
                )
            },
        ) { measurables, constraints ->

            val main = measurables
                .find { it.layoutId == "main" }
                ?.measure(constraints.copy(minWidth = 0))

            // The panel is never wider than the expanded width in pixels, which is the widest
            // strip the offset can open.
            val panel = measurables
                .find { it.layoutId == "panel" }
                ?.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = expandedWidth.roundToInt()
                    )
                )

            // Takes the full incoming size; the height comes from the height modifier above.
            layout(constraints.maxWidth, constraints.maxHeight) {

                // E.g. width 1080 px, expanded 300 px, collapsed 100 px: offset 1080, so the
                // panel's x is 980 collapsed and 780 expanded.
                val mainOffset = maxWidth.floatValue.roundToInt()

                // The third argument is the zIndex: the main box gets 10 while the offset is
                // positive and 0 otherwise.
                main?.place(0, 0, if (draggableState.requireOffset() > 0) 10f else 0f)
                panel?.place(
                    mainOffset - draggableState
                        .requireOffset()
                        .roundToInt(),
                    0,
                    if (draggableState.requireOffset() >= 0) 0f else 10f
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewHorisontalSlidingLayout() {

    // Both the buttons and onPositionChange write this hoisted position, so a drag and a button
    // press end in the same state.
    var position by remember { mutableStateOf<SlidingPosition>(SlidingPosition.Collapsed) }

    HorisontalSlidingLayout(
        expanded = Size.H3,
        position = position,
        onPositionChange = {
            position = it
        },
        contentMain = {
            Row {
                // Sets position, and the position effect then moves the panel to the collapsed
                // anchor.
                Button(onClick = { position = SlidingPosition.Collapsed }) {
                    Text("Collapse")
                }
                Button(onClick = { position = SlidingPosition.Expanded }) {
                    Text("Expand")
                }
            }
        },

        contentExpanded = {

        },
    )
}
