/*
 * Bundles every argument for SwitchableDateEntryContent at construction so that it can later be
 * rendered as a plain invocable composable, such as a content slot. Calling invoke forwards all
 * eleven stored values unchanged and in declaration order.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SwitchableDateEntryContent
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import kotlin.ranges.IntRange

class DateRangePickerContent(
    private val initialStartDateMillis: Long?,
    private val initialEndDateMillis: Long?,
    private val initialDisplayedMonth: Long,
    private val displayedMonthIndex: Int,
    private val content: @Composable (() -> Unit),
    private val onDateSelection: (Long?) -> Unit,
    private val calendarModel: CalendarModel,
    private val yearRange: IntRange,
    private val dateFormatter: DatePickerFormatter,
    private val selectableDates: SelectableDates,
    private val datePickerColors: DatePickerColors,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position. If this list or the constructor is reordered, values
        // can swap without a compile error wherever types coincide, such as the two Long? start
        // and end millis.
        SwitchableDateEntryContent(
            initialStartDateMillis,
            initialEndDateMillis,
            initialDisplayedMonth,
            displayedMonthIndex,
            content,
            onDateSelection,
            calendarModel,
            yearRange,
            dateFormatter,
            selectableDates,
            datePickerColors,
        )
    }

}
