package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.search.vmda.Interval
import kotlinx.coroutines.CoroutineScope

// Written from the calls of FilterColorsDialogContent (no file had these).

/** Closes the dialog whose open state is [state] (its Cancel). */
class MutableStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** A range bar's thumbs (fractions of the bar) as the interval of [state]: kind 0 is the hue bar, in degrees. */
class IntervalRangeChange(private val state: MutableState<Interval>, private val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(from: Float, to: Float) {
        state.value = when (kind) {
            0 -> Interval(from * 360, to * 360)
            else -> Interval(from, to)
        }
    }
}

/**
 * The brightness and saturation bars' colours for the middles of the ranges chosen: brightness from black to the
 * hue at the chosen saturation, saturation from grey to the full hue at the chosen brightness.
 */
class IntervalColorsEffect(
    private val hueState: MutableState<Interval>,
    private val brightnessState: MutableState<Interval>,
    private val saturationState: MutableState<Interval>,
    private val brightnessColors: MutableState<List<Color>>,
    private val saturationColors: MutableState<List<Color>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hue = (hueState.value.a + hueState.value.b) / 2
        val saturation = (saturationState.value.a + saturationState.value.b) / 2
        val brightness = (brightnessState.value.a + brightnessState.value.b) / 2
        brightnessColors.value = listOf(Color.hsv(hue, saturation, 0f), Color.hsv(hue, saturation, 1f))
        saturationColors.value = listOf(Color.hsv(hue, 0f, brightness), Color.hsv(hue, 1f, brightness))
    }
}
