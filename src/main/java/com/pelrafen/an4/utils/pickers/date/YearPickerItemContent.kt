/*
 * Builds the composable for one year cell. Clicking a year other than date's year scrolls the
 * month pager by whole years, and any click closes the year picker through state.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun YearPickerItemContent(
    items: List<Int>,
    state: DatePickerState,
    scope: CoroutineScope,
    pagerState: PagerState,
    date: LocalDate
): @Composable (LazyGridItemScope.(Int) -> Unit) {
    return { index ->
        val year = items[index]
        val isSelected = remember { year == date.year }

        YearItem(
            year = year,
            isSelected = isSelected,
            colors = state.colors,
            onClick = remember(scope, pagerState, year, date, state) {
                {
                    if (!isSelected) {
                        // the pager holds one page per month, so a year is twelve pages
                        scope.launch {
                            // The offset is relative to the current page: from page 30, picking
                            // the year after next moves to page 54.
                            pagerState.scrollToPage(pagerState.currentPage + (year - date.year) * 12)
                        }
                    }
                    // This runs without waiting for the scroll, because launch returns at once.
                    state.yearPickerShowing = false
                }
            }
        )
    }
}
