/*
 * Lays out a main content area with an optional bottom panel that the user drags vertically
 * through an AnchoredDraggableState. The outer box records its own measured height into the shared
 * containerHeight state. Both the main area height and the bottom strip height are derived from
 * that height and the drag offset. An overlay fades in as the offset moves past fadeStart. When
 * expanded is false, dragging is disabled and only the main content is shown at full size.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.sliders.toDp

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun <T> BoxWithConstraintsScope.VerticalSlidingLayoutContent(
    draggableState: AnchoredDraggableState<T>,
    expanded: Boolean,
    containerHeight: MutableFloatState,
    peekHeight: Float,
    minHeight: Float,
    density: Density,
    mainContent: @Composable BoxScope.() -> Unit,
    fadeStart: Float,
    overlayContent: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Track the measured height of the container
            .onGloballyPositioned(remember {
                { coordinates: LayoutCoordinates ->
                    containerHeight.floatValue = coordinates.size.height.toFloat()
                }
            })
            .anchoredDraggable(
                state = draggableState,
                orientation = Orientation.Vertical,
                reverseDirection = true,
                enabled = expanded
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (expanded) {
                        // Height is the container height minus the drag offset, never less than
                        // container minus peekHeight. For example, with a container of 1000 px and
                        // a peekHeight of 200: an offset of 100 gives 900, and an offset of 300
                        // gives 700, which is raised to 800.
                        Modifier
                            .height(
                                (containerHeight.floatValue - draggableState.offset)
                                    .coerceAtLeast(containerHeight.floatValue - peekHeight)
                                    .toDp(density)
                            )
                    } else Modifier.fillMaxSize()
                )
        ) {
            mainContent()
        }

        if (expanded) {
            // A bottom-aligned strip with a 30% alpha surface background. Its height is the offset
            // passed through toDp, floored at minHeight dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        draggableState
                            .offset
                            .toDp(density)
                            .value
                            .coerceAtLeast(minHeight)
                            .dp
                    )
                    .background(color = MaterialTheme.colorScheme.surface.copy(alpha = .3f))
                    .align(alignment = Alignment.BottomCenter)
            ) {
                // With containerHeight 1000 and fadeStart 100, the denominator is 400. An offset
                // of 120 gives 20/400 = 0.05, then 0.05/0.1 = 0.5 alpha. Any offset at or beyond
                // 140 gives full opacity.
                val slideRange = (draggableState.offset - fadeStart)
                // Overlay opacity grows as the panel is dragged past the fade start
                val animProgress by rememberUpdatedState(
                    (slideRange / (containerHeight.floatValue / 2 - fadeStart))
                        .div(.1f)
                        .coerceIn(0f, 1f)
                )
                // Below 0.01 alpha, the overlay is not composed at all, rather than being drawn
                // invisibly.
                if (animProgress > .01f) {
                    Box(
                        modifier = Modifier.alpha(alpha = animProgress)
                    ) {
                        overlayContent()
                    }
                }
            }
        }
    }
}
