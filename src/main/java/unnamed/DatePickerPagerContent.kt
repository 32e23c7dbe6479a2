/*
 * Renders one page of a month-paged date picker. The page index becomes the first day of a month
 * counted from the first year of yearRange, and that date drives three pieces stacked in a column:
 * the month grid, an overlay that slides in while the year picker is open, and the year picker
 * itself. All of them share the same datePickerState and pagerState, so the pages and the year
 * picker stay in step.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.zIndex
import com.pelrafen.an4.utils.pickers.date.DatePickerMonth
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import com.pelrafen.an4.utils.pickers.date.DatePickerYearPicker
import java.time.LocalDate
import java.util.Locale

class DatePickerPagerContent(
    private val yearRange: IntRange,
    private val datePickerState: DatePickerState,
    private val pagerState: PagerState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val locale: Locale,
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val date = remember {
            // Twelve pages make one year: page 14 gives year yearRange.first + 1 (14 / 12 = 1) and
            // month 3 (14 % 12 = 2, plus 1), day 1.
            LocalDate.of(page / 12 + yearRange.first, (page % 12) + 1, 1)
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            DatePickerMonth(
                date = date,
                datePickerState = datePickerState,
                pagerState = pagerState,
                yearRange = yearRange,
                onDateSelected = onDateSelected
            )
            // Stacks the overlay and the year picker in the same top-start corner.
            Box(contentAlignment = Alignment.TopStart) {
                // Calls the ColumnScope overload through this@Column from inside the Box. The
                // overlay's visibility follows yearPickerShowing, and it slides in and out
                // vertically. Its zIndex of 0.7 draws it above the year picker even though it is
                // declared first. clipToBounds keeps the slide from drawing outside its bounds.
                this@Column.AnimatedVisibility(
                    visible = datePickerState.yearPickerShowing,
                    modifier = Modifier
                        .zIndex(0.7f)
                        .clipToBounds(),
                    enter = slideInVertically(initialOffsetY = ViewFactoryLambda(13)),
                    exit = slideOutVertically(targetOffsetY = ViewFactoryLambda(14)),
                    content = {
                        DatePickerContent(
                            date = date,
                            datePickerState = datePickerState,
                            pagerState = pagerState,
                            yearRange = yearRange
                        )
                    }
                )
                // Composed on every page regardless of yearPickerShowing, beneath the overlay.
                DatePickerYearPicker(
                    date = date,
                    state = datePickerState,
                    onDateSelected = onDateSelected,
                    locale = locale
                )
            }
        }
    }
}
