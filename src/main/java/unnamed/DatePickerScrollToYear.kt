package unnamed

import androidx.compose.foundation.pager.PagerState
import java.time.LocalDate

/**
 * Moves the month pager, one page a month, from the month of [date] to the same month of [year].
 */
@Suppress("FunctionName")
suspend fun DatePickerScrollToYear(pagerState: PagerState, year: Int, date: LocalDate) =
    pagerState.scrollToPage(pagerState.currentPage + (year - date.year) * 12)
