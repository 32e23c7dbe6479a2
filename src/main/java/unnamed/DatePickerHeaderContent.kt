/*
 * Renders the date picker headline from the picker state's selected date and display mode,
 * formatted with the supplied formatter.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DatePickerHeaderContent(
    val state: DatePickerState,
    val formatter: DatePickerFormatter,
) {
    @Composable
    operator fun invoke() {
        // Both values are read from the state during composition, so the headline recomposes when
        // the selection or display mode changes.
        DatePickerDefaults.DatePickerHeadline(
            selectedDateMillis = state.selectedDateMillis,
            displayMode = state.displayMode,
            dateFormatter = formatter,
            modifier = Modifier.padding(DatePickerKt.f)
        )
    }
}
