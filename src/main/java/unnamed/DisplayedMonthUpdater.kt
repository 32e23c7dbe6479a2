/*
 * Captures a list state, month callback, calendar model and month range, then runs
 * updateDisplayedMonth with them, suspending for as long as that call does.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.updateDisplayedMonth

class DisplayedMonthUpdater(
    val listState: LazyListState,
    val onMonthChange: (Int) -> Unit,
    val calendarModel: CalendarModel,
    val monthRange: IntRange,
) {
    suspend fun invokeSuspend() {
        listState.updateDisplayedMonth(onMonthChange, calendarModel, monthRange)
    }
}
