/*
 * Draws a horizontal toggle: a Card holding one equal-width cell per value, where the user can
 * pick a value by tapping or by dragging. Dragging is handled by an AnchoredDraggableState with
 * one anchor per value, placed at index × (width / count). The Row's measured width rewrites those
 * anchors after layout. A choice leaves through onValueChange, from taps and from settled drags.
 * The caller's current value comes back in two ways: the drag state animates to it, and its cell
 * is highlighted.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.snap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> SwipeToggleView(
    modifier: Modifier = Modifier,
    current: T,
    values: Collection<T>,
    onValueChange: (T) -> Unit,
    content: @Composable (T) -> Unit,
) {

    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current.density

    // Converts a pixel value to dp using the captured screen density
    fun toDp(px: Float): Dp = (px / density).dp

    // Starts at 1 px so the spacing below can be computed before the first layout; onSizeChanged
    // later stores the real width in pixels.
    var widthState by remember {
        mutableFloatStateOf(1F)
    }
    // Spacing between anchors, for example a width of 300 px with 3 values gives 100 px, so the
    // anchors sit at 0, 100 and 200.
    val maxUserScrollValue = widthState / values.size

    val anchors = DraggableAnchors {
        values.forEachIndexed { index, value ->
            value at maxUserScrollValue * index
        }
    }

    with(LocalDensity.current) {
        // Keyed on anchors, so a new anchor set builds a fresh state that starts again at current.
        // A drag that travels past half the distance to the next anchor, or is faster than 100 dp
        // per second, settles on that anchor.
        val state = remember(anchors) {
            AnchoredDraggableState(
                initialValue = current,
                anchors = anchors,
                positionalThreshold = { it * 0.5f },
                velocityThreshold = { 100.dp.toPx() },
                snapAnimationSpec = snap(),
                decayAnimationSpec = exponentialDecay(),
                confirmValueChange = { true },
            )
        }
        // When the caller changes current, the drag state moves to that anchor so the next drag
        // starts from the selected cell.
        LaunchedEffect(current) {
            state.animateTo(current)
        }
        // Also runs on first composition and after the animateTo above settles, so onValueChange
        // and the haptic fire for the initial value and again echo a value the caller already set.
        LaunchedEffect(state.currentValue) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onValueChange(state.currentValue)
        }

        Card(
            modifier = Modifier
                .anchoredDraggable(state = state, orientation = Orientation.Horizontal)
                .then(modifier),

            ) {
            Row(
                modifier = Modifier.onSizeChanged { size ->
                    widthState = size.width.toFloat()
                    // Same spacing formula as the initial anchors, now using the measured width,
                    // which keeps drag positions in line with the cell boundaries.
                    state.updateAnchors(
                        DraggableAnchors {
                            values.forEachIndexed { index, t ->
                                t at widthState / values.size * index
                            }
                        }
                    )
                }.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                values.forEach { t ->
                    Box(
                        modifier = Modifier
                            .clickable {
                                // A tap reports the value directly without moving the drag state;
                                // the highlight and the drag position follow only once the caller
                                // passes it back as current.
                                onValueChange(t)
                            }
                            .weight(1F)
                            .fillMaxHeight()
                            .padding(4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The selected cell gets a 20% tint of the content colour, composited over
                        // the surface colour; every other cell is plain surface.
                        val alpha = if (t == current) 0.2F else 0F
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    color = LocalContentColor.current.copy(alpha).compositeOver(
                                        MaterialTheme.colorScheme.surface
                                    ),
                                    shape = MaterialTheme.shapes.large
                                )
                        )
                        content(t)
                    }
                }
            }
        }
    }
}
