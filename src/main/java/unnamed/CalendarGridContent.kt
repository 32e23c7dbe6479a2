/*
 * Fills a LazyGridScope for a date picker with a run of empty cells followed by one cell per date.
 * The number of empty cells comes from the first element of header, which must be a Number or the
 * cast throws. DatePickerItemsMapper and DatePickerItemsContent are both built from the same dates
 * list, so item index i refers to dates[i] for content type and for UI alike.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.pelrafen.an4.utils.pickers.date.DatePickerDefaultMapper
import com.pelrafen.an4.utils.pickers.date.DatePickerItemsContent
import com.pelrafen.an4.utils.pickers.date.DatePickerItemsMapper
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import java.time.LocalDate

class CalendarGridContent(
    val header: Pair<*, *>,
    val dates: List<LocalDate>,
    val state: DatePickerState,
    val selectedDate: LocalDate,
    val onDateClick: (LocalDate) -> Unit,
    val enabled: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Used as a count of blank items, not rows: a value of 3 places three empty cells before
        // the first date.
        val rowCount = (header.first as Number).toInt()
        // Leading placeholder cells
        repeat(rowCount) {
            // Null key and null content type; the empty content draws nothing but still takes up
            // one grid cell.
            scope.item(null, null, null) {}
        }
        scope.items(
            count = dates.size,
            span = null,
            contentType = DatePickerItemsMapper(
                DatePickerDefaultMapper,
                dates
            ),
            itemContent = DatePickerItemsContent(
                dates,
                state,
                selectedDate,
                onDateClick,
                enabled,
            ),
        )
    }
}
