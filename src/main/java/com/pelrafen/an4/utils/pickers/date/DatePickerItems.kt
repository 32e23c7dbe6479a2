package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import java.time.LocalDate

/**
 * The content type of a calendar cell by its date: all dates share one type.
 */
object DatePickerDefaultMapper : (LocalDate) -> Any? {
    override fun invoke(date: LocalDate): Any? = null
}

/**
 * The content type of the cell at an index of [dates], given by [mapper].
 */
class DatePickerItemsMapper(
    private val mapper: (LocalDate) -> Any?,
    private val dates: List<LocalDate>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(dates[index])
}

/**
 * The cell at an index of [dates]: its day, selected when it is [selectedDate], and a click that
 * reports the date while the grid is enabled.
 */
@Suppress("FunctionName")
fun DatePickerItemsContent(
    dates: List<LocalDate>,
    state: DatePickerState,
    selectedDate: LocalDate,
    onDateClick: (LocalDate) -> Unit,
    enabled: Boolean,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val date = dates[index]
    DatePickerDay(
        day = date.dayOfMonth,
        isSelected = date == selectedDate,
        isToday = date == LocalDate.now(),
        colors = state.colors,
        isSelectable = enabled,
        onClick = { onDateClick(date) }
    )
}
