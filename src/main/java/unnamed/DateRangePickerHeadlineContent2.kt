/*
 * Draws the headline of a date range picker from its state, showing the selected start and end
 * dates in the current display mode with the given formatter.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DateRangePickerHeadlineContent2(
    private val state: DateRangePickerState,
    private val dateFormatter: DatePickerFormatter,
) {
    @Composable
    operator fun invoke() {
        // The state's fields are read on each call, so every invocation shows the current
        // selection; the padding uses c as imported.
        return DateRangePickerDefaults.DateRangePickerHeadline(
            selectedStartDateMillis = state.selectedStartDateMillis,
            selectedEndDateMillis = state.selectedEndDateMillis,
            displayMode = state.displayMode,
            dateFormatter = dateFormatter,
            modifier =
                Modifier
                    .padding(c),
        )
    }
}
