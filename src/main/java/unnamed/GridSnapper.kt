/*
 * Turns a drag rectangle given in pixels into one aligned to whole grid cells and reports it in
 * cell units. snap reads the drag and start offsets from shared state, writes the raw rectangle to
 * boundsState and the aligned rectangle in dp to snappedBoundsState, then divides the aligned
 * pixel edges by the cell width and height states and passes that rectangle to onSnap. The density
 * passed in drives both conversions, so px to dp and back gives the same pixels.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect

class GridSnapper(
    private val onSnap: (Rect) -> Unit,
    private val dragOffset: MutableState<Offset>,
    private val startOffset: MutableState<Offset>,
    private val boundsState: MutableState<Rect>,
    private val cellSizeState: MutableState<Offset>,
    private val density: Float,
    private val snappedBoundsState: MutableState<DpRect>,
    private val cellWidthState: MutableFloatState,
    private val cellHeightState: MutableFloatState,
) {
    fun snap() {
        // dragOffset is used as the top-left corner and startOffset as the bottom-right, so the
        // width is positive only when the start lies to the right of the drag point.
        boundsState.value = Rect(dragOffset.value, startOffset.value)
                    // When the width is zero or negative the aligned bounds are not updated, and
                    // the previous snappedBoundsState is still converted and sent to onSnap below.
                    if (boundsState.value.width > 0) {
                        // round the bounds outward to whole grid cells
                        snappedBoundsState.value = DpRect(
                            (dragOffset.value.x - (dragOffset.value.x % cellSizeState.value.x)).toDp(),
                            (dragOffset.value.y - (dragOffset.value.y % cellSizeState.value.y)).toDp(),
                            (startOffset.value.x + ((cellSizeState.value.x - (startOffset.value.x % cellSizeState.value.x)))).toDp(),
                            (startOffset.value.y + ((cellSizeState.value.y - (startOffset.value.y % cellSizeState.value.y)))).toDp()
                        )
                    }

                    // snap for mathematical grid coordinates here
                    val snappedBounds = Rect(
                        left = snappedBoundsState.value.left.toPx() / cellWidthState.floatValue,
                        top = snappedBoundsState.value.top.toPx() / cellHeightState.floatValue,
                        right = snappedBoundsState.value.right.toPx() / cellWidthState.floatValue,
                        bottom = snappedBoundsState.value.bottom.toPx() / cellHeightState.floatValue
                    )
                    // Called on every snap, including when the bounds check above was skipped.
                    onSnap(snappedBounds)
    }

    // Pixel/Dp conversions using the captured density.
    private fun Float.toDp(): Dp = Dp(this / density)

    private fun Dp.toPx(): Float = value * density
}
