/*
 * Lays out a start pane and an end pane in a full-size box. In simple range mode a horizontal drag
 * on the box moves the boundary between the panes. The box's measured width goes into boxWidth,
 * and on each recomposition the drag offset of draggableState is turned into the widths of both
 * panes. Outside that mode dragging is off and the start pane fills the box.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxWithConstraintsScope.SlidingLayoutContent2(
    draggableState: AnchoredDraggableState<Float>,
    isSimpleRangeMode: Boolean,
    boxWidth: MutableFloatState,
    draggableAnchorsWidthOffset: Float,
    startContentNotSimpleRangeWidth: Float,
    density: Density,
    startContent: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit,
) {
    // Keeps track of the measured width of the layout.
    val callback: (LayoutCoordinates) -> Unit = remember {
        { coordinates -> boxWidth.floatValue = coordinates.size.width.toFloat() }
    }

    // reverseDirection makes a drag toward the start raise the offset, so a larger offset gives a
    // wider end pane and a narrower start pane.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned(callback)
            .anchoredDraggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = isSimpleRangeMode,
                reverseDirection = true,
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        // The start pane is boxWidth minus the offset, but never narrower than boxWidth minus
        // draggableAnchorsWidthOffset. With a 1000 px box, offset 500 and anchors offset 400, it
        // gets max(500, 600) = 600 px.
        val sizeModifier = if (isSimpleRangeMode) {
            val startContentWidth: Dp = with(density) {
                // draggableState.offset <- reverse offset value.
                val startContentNotSimpleRangeWidth =
                    (boxWidth.floatValue - draggableState.offset)
                        .coerceAtLeast(boxWidth.floatValue - draggableAnchorsWidthOffset)
                startContentNotSimpleRangeWidth.toDp()
            }
            Modifier.width(
                width = startContentWidth,
            )
        } else {
            // Outside simple range mode the start pane takes the whole box and the end pane is not
            // composed.
            Modifier.fillMaxSize()
        }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .then(sizeModifier),
            contentAlignment = Alignment.TopStart,
            content = startContent,
        )

        if (isSimpleRangeMode) {
            // The end pane width is the offset in dp, with the startContentNotSimpleRangeWidth
            // parameter as a floor in dp. At density 2, an offset of 300 px and a floor of 100
            // give max(150, 100) = 150 dp. The local of the same name in the start block does not
            // reach here.
            val endContentWidth: Dp = with(density) {
                // draggableState.offset <- reverse offset value.
                draggableState.offset
                    .toDp()
                    .value
                    .coerceAtLeast(startContentNotSimpleRangeWidth)
                    .dp
            }
            // Aligned to the end edge, the end pane grows toward the start. It is placed after the
            // start pane, so it is drawn above it wherever the two overlap.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width = endContentWidth)
                    .align(alignment = Alignment.CenterEnd),
                contentAlignment = Alignment.TopStart,
                content = endContent,
            )
        }
    }
}
