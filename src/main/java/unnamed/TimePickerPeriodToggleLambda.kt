/*
 * Chooses and draws one of the time picker's period toggles. Two public constructors feed one
 * private one. The three-argument form fixes the variant at 1; the four-argument form takes the
 * modifier, state, colors and variant and reorders them. invoke passes state and colours in each
 * callee's own order.
 */
package unnamed

import androidx.compose.material3.HorizontalPeriodToggle
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.VerticalPeriodToggle
import androidx.compose.material3.e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [variant] picks the composable: 0 the horizontal period toggle, 1 [e], anything else the vertical
 * period toggle.
 */
class TimePickerPeriodToggleLambda private constructor(
    val variant: Int,
    val modifier: Modifier,
    val colors: TimePickerColors,
    val state: TimePickerState
) : @Composable () -> Unit {

    constructor(
        modifier: Modifier,
        colors: TimePickerColors,
        state: TimePickerState
    ) : this(1, modifier, colors, state)

    /**
     * Any variant other than 0 or 1, such as 2 or -1, renders the vertical toggle.
     */
    constructor(
        modifier: Modifier,
        state: TimePickerState,
        colors: TimePickerColors,
        variant: Int
    ) : this(variant, modifier, colors, state)

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> HorizontalPeriodToggle(modifier, state, colors)
            // e takes colours before state, the reverse of the two toggles.
            1 -> e(
                modifier,
                colors,
                state
            )

            else -> VerticalPeriodToggle(modifier, state, colors)
        }
    }
}
