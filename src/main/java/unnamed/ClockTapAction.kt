/*
 * Forwards a tap on the analog clock dial to the picker state, using the stored press position and
 * last-press value.
 */
package unnamed

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.onTap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Passes the stored press position to the time picker's tap handling.
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun clockTapAction(
    state: AnalogTimePickerState,
    clockDialSize: Float,
    is24Hour: Boolean,
    pressOffset: MutableState<Offset>,
    lastPress: MutableState<Long>,
) {
    // The values are read at call time, so the latest stored offset and time are used.
    onTap(
        state,
        pressOffset.value.x,
        pressOffset.value.y,
        clockDialSize,
        is24Hour,
        lastPress.value
    )
}
