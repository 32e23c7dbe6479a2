/*
 * Lays out a fixed-size clock dial that accessibility services treat as one selectable group, and
 * passes the colors, values, picker state and auto-switch flag to ClockFaceLambda, which draws the
 * dial's entries.
 */
package unnamed

import androidx.collection.IntList
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.CircularLayout
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.a
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics

@Composable
fun ClockFaceContent(
    colors: TimePickerColors,
    timePickerState: AnalogTimePickerState,
    autoSwitchToMinute: Boolean,
    values: IntList
) {
    val modifier = Modifier
        .size(TimePickerTokens.ClockDialContainerSize)
        .semantics {
            // Makes accessibility services treat the dial's entries as one set of mutually
            // exclusive choices.
            selectableGroup()
        }

    CircularLayout(
        modifier = modifier,
        radius = a,
        content = { ClockFaceLambda(colors, values, timePickerState, autoSwitchToMinute) }
    )
}
