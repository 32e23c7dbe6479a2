/*
 * Packs the arguments of one of several composable calls into one object and replays that call
 * when invoked. Each secondary constructor decides which values fill the shared subject, state,
 * modifier, extra and enabled slots. Inside invoke, kind then selects the composable to call and
 * the types the slots are cast back to. A value that does not fit its kind's cast fails with
 * ClassCastException only when invoke runs, not when the object is built.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Label
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.SliderState
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.himanshoe.charty.circle.CircleChart
import com.himanshoe.charty.circle.config.CircleConfig

/**
 * Private so the slots are filled only in the layouts the secondary constructors set up.
 */
class ComposableDelegate private constructor(
    val kind: Int,
    val subject: Any?,
    val state: Any?,
    val modifier: Modifier,
    val extra: Any?,
    val enabled: Boolean,
) {
    /**
     * Slider track layout: kind 4 needs state to be SliderPositions, kind 5 a SliderState, and any
     * value outside 0 to 5 a RangeSliderState.
     */
    constructor(
        defaults: SliderDefaults,
        state: Any?,
        modifier: Modifier,
        colors: SliderColors,
        enabled: Boolean,
        kind: Int,
    ) : this(kind, defaults, state, modifier, colors, enabled)

    /**
     * Circle chart layout with kind fixed at 0; the second list occupies the state slot and the
     * config the extra slot.
     */
    constructor(
        list: List<*>,
        modifier: Modifier,
        otherList: List<*>,
        config: CircleConfig,
        enabled: Boolean,
    ) : this(0, list, otherList, modifier, config, enabled)

    /**
     * Layout for kinds 2 and 3: state must be a MutableInteractionSource for kind 2 and a
     * DrawerState for kind 3.
     */
    constructor(
        function: Function<*>,
        modifier: Modifier,
        state: Any?,
        enabled: Boolean,
        content: Function2<*, *, *>,
        kind: Int,
    ) : this(kind, function, state, modifier, content, enabled)

    /**
     * IconButton layout with kind fixed at 1; the interaction source goes into state and content
     * into extra.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        content: @Composable () -> Unit,
    ) : this(1, onClick, interactionSource, modifier, content, enabled)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> CircleChart(
                subject as List<Nothing>,
                modifier,
                state as List<Nothing>,
                extra as CircleConfig,
                enabled,
            )
            1 -> IconButton(
                onClick = subject as () -> Unit,
                modifier = modifier,
                enabled = enabled,
                interactionSource = state as MutableInteractionSource,
                content = extra as @Composable () -> Unit,
            )
            // Arguments are positional here, so enabled lands in Label's fourth parameter.
            2 -> Label(
                subject as @Composable TooltipScope.() -> Unit,
                modifier,
                state as MutableInteractionSource,
                enabled,
                extra as @Composable () -> Unit,
            )
            3 -> DismissibleNavigationDrawer(
                drawerContent = subject as @Composable () -> Unit,
                modifier = modifier,
                drawerState = state as DrawerState,
                gesturesEnabled = enabled,
                content = extra as @Composable () -> Unit,
            )
            4 -> (subject as SliderDefaults).Track(
                sliderPositions = state as SliderPositions,
                modifier = modifier,
                colors = extra as SliderColors,
                enabled = enabled,
            )
            5 -> (subject as SliderDefaults).Track(
                sliderState = state as SliderState,
                modifier = modifier,
                colors = extra as SliderColors,
                enabled = enabled,
            )
            else -> (subject as SliderDefaults).Track(
                rangeSliderState = state as RangeSliderState,
                modifier = modifier,
                colors = extra as SliderColors,
                enabled = enabled,
            )
        }
    }
}
