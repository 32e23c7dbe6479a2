/*
 * Closes the year picker, first launching a pager scroll to the chosen year only when it differs
 * from the current year.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DatePickerYearDismiss(
    isCurrentYear: Boolean,
    scope: CoroutineScope,
    state: DatePickerState,
    pagerState: PagerState,
    year: Int,
    date: LocalDate,
) {
    if (!isCurrentYear) {
        scope.launch {
            DatePickerScrollToYear(pagerState, year, date)
        }
    }
    // Runs at once, so the launched scroll does not delay hiding the picker.
    state.yearPickerShowing = false
}
