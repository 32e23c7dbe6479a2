// toLocalString and hourForDisplay are internal to Material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.hourForDisplay
import androidx.compose.material3.toLocalString
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

// kind: 0 sets AM, 1 sets PM, 2 builds the hour field state, otherwise the minute field state.
@OptIn(ExperimentalMaterial3Api::class)
class TimePickerFieldLambda(
    private val timePickerState: TimePickerState,
    private val kind: Int,
) : () -> Any {
    /**
     * Setting AM or PM only changes the picker, so those kinds return Unit. The field kinds return
     * a new MutableState<TextFieldValue>, and the caller must cast the result to match its kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                timePickerState.isAfternoon = false
                Unit
            }
            1 -> {
                timePickerState.isAfternoon = true
                Unit
            }
            // The text is captured once and does not follow later picker changes. In 12-hour mode,
            // hourForDisplay turns hour 14 into 2, and toLocalString(2) pads that to 02 in the
            // locale's digits.
            2 -> mutableStateOf(
                TextFieldValue(
                    text = timePickerState.hourForDisplay.toLocalString(2)
                )
            )
            else -> mutableStateOf(
                TextFieldValue(
                    text = timePickerState.minute.toLocalString(2)
                )
            )
        }
    }
}
