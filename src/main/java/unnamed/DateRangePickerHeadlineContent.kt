/*
 * Exposes the range picker headline as an extension on DateRangePickerDefaults, passing the dates,
 * display mode, formatter and modifier straight through to DateRangePickerHeadline.
 */
package unnamed

import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Both dates are nullable, so the headline can be drawn when no range end, or only the start, has
 * been picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDefaults.DateRangePickerHeadlineContent(
    selectedStartDate: Long?,
    selectedEndDate: Long?,
    displayMode: DisplayMode,
    dateFormatter: DatePickerFormatter,
    modifier: Modifier
) = DateRangePickerHeadline(selectedStartDate, selectedEndDate, displayMode, dateFormatter, modifier)
