/*
 * Stores the complete argument list of one composable call so the call can be replayed when
 * Compose invokes this lambda with a composer. The first constructor takes slider-track arguments
 * and a caller-chosen tag. The second takes docked-search-bar arguments and fixes the tag at 0.
 * Each field is a shared slot whose meaning depends on which constructor filled it. invoke
 * switches on the tag, casts the slots back to the parameter types of the chosen call, and
 * forwards the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Recomposes a docked search bar or a slider track with the arguments it was first composed with. */
class ComposableSliderLambda : Function2<Composer, Int, Unit> {
    /**
     * In invoke, 0 selects the search bar, 1 the slider track with RangeSliderState, and any other
     * value the slider track with SliderState.
     */
    val tag: Int
    /**
     * Holds the SliderDefaults instance for the track calls and the expanded-change callback for
     * the search bar.
     */
    val defaultsOrOnExpandedChange: Any
    val stateOrShape: Any
    val modifier: Modifier
    val enabledOrExpanded: Boolean
    val colors: Any
    val indicatorOrInputField: Function2<*, *, *>
    val tickOrContent: Function3<*, *, *, *>
    /**
     * For the track, this slot and the next hold the thumb-track gap and the inside corner size;
     * for the search bar, they hold the tonal and shadow elevation.
     */
    val gapOrTonalElevation: Dp
    val cornerOrShadowElevation: Dp
    /**
     * Change bits captured from the original call; invoke sets bit 0 on them through
     * updateChangedFlags before re-calling, which Compose's restart convention uses to mark the
     * call as forced.
     */
    val changedFlags: Int
    /**
     * Default bits are passed through unchanged, so the callee again knows which parameters were
     * left at their defaults.
     */
    val defaultFlags: Int

    /**
     * Slider-track form: the tag passed here picks between the range-slider and single-slider
     * track at invoke time.
     */
    constructor(defaults: SliderDefaults, state: Any, modifier: Modifier, enabled: Boolean, colors: SliderColors, drawStopIndicator: Function2<*, *, *>, drawTick: Function3<*, *, *, *>, thumbTrackGapSize: Dp, trackInsideCornerSize: Dp, changedFlags: Int, defaultFlags: Int, tag: Int) {
        this.tag = tag
        this.defaultsOrOnExpandedChange = defaults
        this.stateOrShape = state
        this.modifier = modifier
        this.enabledOrExpanded = enabled
        this.colors = colors
        this.indicatorOrInputField = drawStopIndicator
        this.tickOrContent = drawTick
        this.gapOrTonalElevation = thumbTrackGapSize
        this.cornerOrShadowElevation = trackInsideCornerSize
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The changed argument Compose supplies is not used; only the stored flags reach the callee.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                DockedSearchBar(
                    indicatorOrInputField as @Composable () -> Unit,
                    enabledOrExpanded,
                    defaultsOrOnExpandedChange as (Boolean) -> Unit,
                    modifier,
                    stateOrShape as Shape,
                    colors as SearchBarColors,
                    gapOrTonalElevation,
                    cornerOrShadowElevation,
                    tickOrContent as @Composable ColumnScope.() -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            // A state that is not a RangeSliderState makes the cast throw ClassCastException
            // before Track is called.
            1 -> {
                (defaultsOrOnExpandedChange as SliderDefaults).Track(
                    stateOrShape as RangeSliderState,
                    modifier,
                    enabledOrExpanded,
                    colors as SliderColors,
                    indicatorOrInputField as DrawScope.(Offset) -> Unit,
                    tickOrContent as DrawScope.(Offset, Color) -> Unit,
                    gapOrTonalElevation,
                    cornerOrShadowElevation,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            else -> {
                (defaultsOrOnExpandedChange as SliderDefaults).Track(
                    stateOrShape as SliderState,
                    modifier,
                    enabledOrExpanded,
                    colors as SliderColors,
                    indicatorOrInputField as DrawScope.(Offset) -> Unit,
                    tickOrContent as DrawScope.(Offset, Color) -> Unit,
                    gapOrTonalElevation,
                    cornerOrShadowElevation,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }

    }

    /**
     * Search-bar form: the tag is always 0, and the inputField, onExpandedChange, shape and
     * content values fill the shared slots.
     */
    constructor(inputField: Function2<*, *, *>, expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier, shape: Shape, colors: SearchBarColors, tonalElevation: Dp, shadowElevation: Dp, content: Function3<*, *, *, *>, changedFlags: Int, defaultFlags: Int) {
        this.tag = 0
        this.indicatorOrInputField = inputField
        this.enabledOrExpanded = expanded
        this.defaultsOrOnExpandedChange = onExpandedChange
        this.modifier = modifier
        this.stateOrShape = shape
        this.colors = colors
        this.gapOrTonalElevation = tonalElevation
        this.cornerOrShadowElevation = shadowElevation
        this.tickOrContent = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }
}
