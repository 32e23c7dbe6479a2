/*
 * Shows three range bars for hue, brightness and saturation, each backed by remembered state that
 * is seeded from the given color or a default interval and updated by its bar's drag handler.
 * Effects keyed on these states log changes and recompute the brightness and saturation gradients.
 * OK builds a Color from the three intervals, passes it to onConfirm and sets colorState to false.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.vmda.Interval
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.draggables.RichRangeBar
import com.pelrafen.an4.ui.utils.events.asInterval
import com.pelrafen.an4.ui.utils.events.makeRainbow
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun ColumnScope.FilterColorsDialogContent(
	color: VmdaSearchRequestBody.ObjectProperties.Color?, colorState: MutableState<Boolean>, onConfirm: (VmdaSearchRequestBody.ObjectProperties.Color) -> Unit
) {
	// Hue
	val initialHue: Interval = color?.hueGrad?.let {
		// With no hue the range falls back to the whole 0–360 circle, while saturation and
		// brightness fall back to Interval's default.
		asInterval(it)
	} ?: Interval(0.0f, 360.0f)

	// remember has no key, so the first value is kept across recompositions and a later change to
	// color does not reset the range.
	val hueState: MutableState<Interval> = remember {
		mutableStateOf(initialHue)
	}

	// Saturation
	val initialSaturation: Interval = color?.saturation?.let {
		asInterval(it)
	} ?: Interval()

	val saturationState: MutableState<Interval> = remember {
		mutableStateOf(initialSaturation)
	}

	// Brightness
	val initialBrightness: Interval = color?.brightness?.let {
		asInterval(it)
	} ?: Interval()

	val brightnessState: MutableState<Interval> = remember {
		mutableStateOf(initialBrightness)
	}

	// Starting gradient, which IntervalColorsEffect receives and may replace when any interval
	// changes.
	val brightnessColors: MutableState<List<Color>> = remember {
		mutableStateOf(listOf(Color.Black, Color.White))
	}

	val saturationColors: MutableState<List<Color>> = remember {
		mutableStateOf(listOf(Color.Black, Color.White))
	}

	// 36 stops over the full hue circle, independent of the selected hue range.
	val hueColors: List<androidx.compose.ui.graphics.Color> =
		makeRainbow(Interval(0f, 360f), 36)

	LaunchedEffect(hueState.value, remember { HueChangeLogger(hueState) })
	LaunchedEffect(saturationState.value) { logIntervalChange(saturationState) }
	LaunchedEffect(brightnessState.value, remember { IntervalLogLambda(brightnessState) })
	// update saturation and brightness bar colors when an interval changes
	LaunchedEffect(
		hueState.value, saturationState.value, brightnessState.value,
		remember { IntervalColorsEffect(hueState, brightnessState, saturationState, brightnessColors, saturationColors) }
	)

	Text(text = stringResource(id = R.string.hue))
	// The hue bar works on fractions, so degrees are divided by 360: an interval from 90 to 180
	// gives start 0.25 and end 0.5.
	RichRangeBar(
		modifier = Modifier.Companion.height(Size.m),
		onDrag = remember { IntervalRangeChange(hueState, 0) },
		colors = hueColors,
		start = hueState.value.a / 360,
		end = hueState.value.b / 360
	)
	Text(text = stringResource(id = R.string.brithness))
	// Brightness and saturation intervals reach their bars unscaled, unlike hue.
	RichRangeBar(
		modifier = Modifier.Companion.height(Size.m),
		onDrag = remember { IntervalRangeChange(brightnessState, 1) },
		colors = brightnessColors.value,
		start = brightnessState.value.a,
		end = brightnessState.value.b
	)
	Text(text = stringResource(id = R.string.saturation))
	RichRangeBar(
		modifier = Modifier.Companion.height(Size.m),
		onDrag = remember { IntervalRangeChange(saturationState, 2) },
		colors = saturationColors.value,
		start = saturationState.value.a,
		end = saturationState.value.b
	)

	DialogButtons(onCancel = remember {
		MutableStateAction(colorState, 26)
	}, onOk = remember(onConfirm) {
		{
			// Apply the chosen color filter
			val hue = hueState.value.toArray()
			val saturation = saturationState.value.toArray()
			val lightness = brightnessState.value.toArray()
			val color = VmdaSearchRequestBody.ObjectProperties.Color(
				hue,
				saturation,
				lightness,
			)
			onConfirm.invoke(color)
			colorState.value = false
		}
	})
}
