/*
 * Acts as a DrawScope callback: it reads positions and pixel sizes from the slider state, converts
 * the sizes to Dp with the scope's density, and delegates to SliderDefaults.drawTrack. The
 * file-level Suppress annotation gives access to state members and a drawTrack that are internal
 * to the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws the track of a range slider (type 0) or of a slider (any other type).
 */
class SliderTrackDrawer(
    val sliderState: Any,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val activeTickColor: Color,
    val inactiveTickColor: Color,
    val thumbTrackGapSize: Dp,
    val tickSize: Dp,
    val drawThumb: (DrawScope.(Offset) -> Unit)?,
    val drawTick: DrawScope.(Offset, Color) -> Unit,
    val type: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (type == 0) {
            // With type 0 the state must be a RangeSliderState, or this cast throws.
            val rangeSliderState = sliderState as RangeSliderState
            // drawTrack is a member extension of SliderDefaults, so it needs SliderDefaults in
            // scope as well as scope as its receiver.
            with(SliderDefaults) {
                // The active segment runs between the two coerced fractions, so 0.2 and 0.6 shade
                // 20% to 60% of the track; a 40 px thumb at density 2 becomes 20 dp; true selects
                // range mode.
                scope.drawTrack(
                    rangeSliderState.tickFractions,
                    rangeSliderState.coercedActiveRangeStartAsFraction,
                    rangeSliderState.coercedActiveRangeEndAsFraction,
                    activeTrackColor,
                    inactiveTrackColor,
                    activeTickColor,
                    inactiveTickColor,
                    with(scope) { rangeSliderState.trackHeight.toDp() },
                    with(scope) { rangeSliderState.startThumbWidth.toDp() },
                    with(scope) { rangeSliderState.endThumbWidth.toDp() },
                    thumbTrackGapSize,
                    tickSize,
                    drawThumb,
                    drawTick,
                    true
                )
            }
        } else {
            val sliderState = sliderState as SliderState
            with(SliderDefaults) {
                // A single slider has no start thumb, so zero width is passed there and only
                // thumbWidth shapes the gap at the end; a value fraction of 0.75 shades 0 to 75%,
                // and false selects single mode.
                scope.drawTrack(
                    sliderState.tickFractions,
                    // Always draw the active track starting from the beginning of the slider.
                    0f,
                    sliderState.coercedValueAsFraction,
                    activeTrackColor,
                    inactiveTrackColor,
                    activeTickColor,
                    inactiveTickColor,
                    with(scope) { sliderState.trackHeight.toDp() },
                    with(scope) { 0.toDp() },
                    with(scope) { sliderState.thumbWidth.toDp() },
                    thumbTrackGapSize,
                    tickSize,
                    drawThumb,
                    drawTick,
                    false
                )
            }
        }
    }
}
