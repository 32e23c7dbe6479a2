/*
 * Draws the calendar pager for the held date, picker state, pager state and year range when shown
 * inside animated visibility.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.pelrafen.an4.utils.pickers.date.CalendarPager
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import java.time.LocalDate

class DatePickerContent(
    private val date: LocalDate?,
    private val pickerState: DatePickerState,
    private val pagerState: PagerState,
    private val yearRange: IntRange
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The date must be set before this content composes; a null date makes the non-null
        // assertion throw NullPointerException.
        CalendarPager(
            date!!,
            pickerState,
            pagerState,
            yearRange
        )
    }
}
