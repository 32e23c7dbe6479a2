/*
 * Builds the composable for one day cell of a month grid. The index picks a day number from items,
 * which becomes a date in date's month, and the cell both reads and sets state.selected.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate

@Suppress("FunctionName")
internal fun CalendarCellContent(
    items: List<Int>,
    state: DatePickerState,
    date: LocalDate,
    isDateSelectable: ((LocalDate) -> Boolean)?,
    inMonth: Boolean
): @Composable LazyGridItemScope.(Int) -> Unit {
    return { index ->
        val day = items[index]
        // Keyed on state.selected so a cell recomputes when the selection moves; when inMonth is
        // false the cell is never shown as selected.
        val isSelected = remember(state.selected, date, day) { inMonth && date.withDayOfMonth(day) == state.selected }
        // withDayOfMonth throws if day is past the end of date's month.
        val targetDate = date.withDayOfMonth(day)
        // A null predicate leaves every day selectable.
        val selectable = isDateSelectable?.invoke(targetDate) ?: true
        val isToday = LocalDate.now().atStartOfDay() == targetDate.atStartOfDay()

        DatePickerDay(
            day = day,
            isSelected = isSelected,
            isToday = isToday,
            colors = state.colors,
            isSelectable = selectable,
            onClick = remember(state, targetDate) { { state.selected = targetDate } }
        )
    }
}
