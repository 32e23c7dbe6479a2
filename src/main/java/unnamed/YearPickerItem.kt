/*
 * Renders one cell of a year grid and passes its selection state, callbacks and accessibility
 * semantics to Year. The year is yearRange.first plus the cell index. That year is compared with
 * the selected and current years and checked against selectableDates. Scroll semantics come from a
 * remembered YearScrollAction tied to the grid state, the coroutine scope and the two
 * descriptions. The click callback is remembered per year.
 */
package unnamed

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.R
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Year
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.material3.toLocalString
import androidx.compose.material3.tokens.DatePickerModalTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.IntRange

class YearPickerItem(
    private val yearRange: IntRange,
    private val gridState: LazyGridState,
    private val scope: CoroutineScope,
    private val todayDescription: String,
    private val yearDescription: String,
    private val selectedYear: Int,
    private val currentYear: Int,
    private val onYearSelected: (Int) -> Unit,
    private val selectableDates: SelectableDates,
    private val datePickerColors: DatePickerColors,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // For example, yearRange 1900..2100 with index 124 gives 2024.
        val year = yearRange.first + index
        val yearLabelText = year.toLocalString()

        val localizedYearDescription = getString(
            Strings(R.string.m3c_date_picker_navigate_to_year_description)
        )

        val yearLabelContent = YearLabelContent(yearLabelText)
        // The cell gets a fixed size from the date picker tokens, whatever its content measures.
        val itemSize = Modifier.requiredSize(
            width = DatePickerModalTokens.SelectionYearContainerWidth,
            height = DatePickerModalTokens.SelectionYearContainerHeight
        )
        // Keyed on index, grid state, scope and both descriptions, so each cell keeps its own
        // action until one of these changes.
        val yearScrollAction = remember(index, gridState, scope, todayDescription, yearDescription) {
            YearScrollAction(
                gridState = gridState,
                index = index,
                scope = scope,
                todayDescription = todayDescription,
                yearDescription = yearDescription
            )
        }
        // Combines the fixed cell size and the scroll semantics into the single modifier given to
        // Year.
        val scrollAction = itemSize.semantics(
            properties = yearScrollAction
        )
        val isSelectedYear = year == selectedYear
        val isCurrentYear = year == currentYear
        // Keyed on year, so a cell that shows a different year gets a fresh callback bound to that
        // year.
        val onYearSelectedCallback = remember(onYearSelected, year) {
            YearSelectAction(year, onYearSelected)
        }
        val isSelectableYear = selectableDates.isSelectableYear(
            year = year
        )
        // Fills the localized description pattern with the same label text that is shown in the
        // cell.
        val yearContentDescription = localizedYearDescription.format(yearLabelText)

        Year(
            scrollAction,
            isSelectedYear,
            isCurrentYear,
            onYearSelectedCallback,
            isSelectableYear,
            yearContentDescription,
            datePickerColors,
            yearLabelContent
        )
    }
}
