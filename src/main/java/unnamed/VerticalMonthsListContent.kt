/*
 * Builds a vertical, scrollable list of calendar months for a date range picker. On each
 * composition it reads localized labels for scrolling to the previous and next month. It wraps the
 * selection callback in a remembered DateRangeCallback and builds custom scroll actions from the
 * list state. All date, formatting and color inputs go to a remembered VerticalMonthsListItems
 * block, which becomes the LazyColumn content. The remember keys decide when these objects are
 * rebuilt, so any new input that affects the items must also be added to the keys.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.R
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.customScrollActions
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlin.ranges.IntRange

class VerticalMonthsListContent(
    private val minDate: Long?,
    private val maxDate: Long?,
    private val onDateSelected: (Long?, Long?) -> Unit,
    private val listState: LazyListState,
    private val yearRange: IntRange,
    private val calendarModel: CalendarModel,
    private val currentMonth: CalendarMonth,
    private val dateFormatter: DatePickerFormatter,
    private val datePickerColors: DatePickerColors,
    private val selectedDate: CalendarDate,
    private val selectableDates: SelectableDates,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This scope is passed to customScrollActions, since scrolling a LazyListState is a
        // suspending operation.
        val coroutineScope = rememberCoroutineScope()
        val scrollToPreviousMonth = getString(
            Strings(R.string.m3c_date_range_picker_scroll_to_previous_month)
        )
        val scrollToNextMonth = getString(
            Strings(R.string.m3c_date_range_picker_scroll_to_next_month)
        )
        // Keyed on the bounds and the callback, so the same DateRangeCallback instance survives
        // recompositions until one of them changes.
        val dateRangeCallback = remember(minDate, maxDate, onDateSelected) {
            DateRangeCallback(
                minDate,
                maxDate,
                onDateSelected,
                11
            )
        }
        // This value is not remembered. Because it is a key of the items block below, that block
        // is reused only while this value compares equal to the previous one.
        val customScrollActions = customScrollActions(
            listState,
            coroutineScope,
            scrollToPreviousMonth,
            scrollToNextMonth
        )
        // The semantics properties come from a shared constant, not from per-call state.
        val listModifier = Modifier.semantics(
            properties = PagerStateRestoreKeys.MONTHS_LIST_SEMANTICS
        )
        // Every value passed to VerticalMonthsListItems is also a key here. Leaving one out would
        // keep a stale block after that input changes.
        val itemsContent = remember(
            yearRange,
            calendarModel,
            currentMonth,
            dateFormatter,
            customScrollActions,
            datePickerColors,
            minDate,
            maxDate,
            dateRangeCallback,
            selectedDate,
            selectableDates
        ) {
            VerticalMonthsListItems(
                yearRange = yearRange,
                calendarModel = calendarModel,
                currentMonth = currentMonth,
                minDate = minDate,
                maxDate = maxDate,
                dateRangeCallback = dateRangeCallback,
                selectedDate = selectedDate,
                dateFormatter = dateFormatter,
                selectableDates = selectableDates,
                colors = datePickerColors,
                customScrollActions = customScrollActions
            )
        }

        // The same listState drives both the list's scrolling and the custom scroll actions, so
        // the two stay in step.
        LazyColumn(
            modifier = listModifier,
            state = listState,
            content = itemsContent
        )
    }
}
