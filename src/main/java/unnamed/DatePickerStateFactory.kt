/*
 * Holds the settings for a date picker: locale, initial selection, displayed month and year, year
 * range, display mode and selectable dates. Invoking it passes all of them, in that order, to xj2.
 */
package unnamed

import androidx.compose.material3.SelectableDates
import java.util.Locale
import kotlin.ranges.IntRange

internal class DatePickerStateFactory(
    private val locale: Locale,
    private val initialSelectedDateMillis: Long?,
    private val initialDisplayedMonthMillis: Long?,
    private val initialDisplayedYearMillis: Long?,
    private val yearRange: IntRange,
    private val displayMode: Int,
    private val selectableDates: SelectableDates,
) : () -> xj2 {
    /**
     * Builds a new xj2 on every call, so repeated invocations give separate instances made from
     * the same arguments.
     */
    override fun invoke(): xj2 {
        return xj2(
            locale,
            initialSelectedDateMillis,
            initialDisplayedMonthMillis,
            initialDisplayedYearMillis,
            yearRange,
            displayMode,
            selectableDates,
        )
    }
}
