/*
 * Rebuilds the date range picker content when the Compose runtime restarts this scope. The runtime
 * invokes it with a Composer and an int. It forwards every stored argument, plus that composer, to
 * DateRangePickerContent. Before the call, the stored changed flags get their lowest bit set and
 * pass through updateChangedFlags.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * Recomposition lambda that calls the date range picker content again with the captured arguments.
 */
class DateRangePickerContentLambda(
    val startMillis: Long?,
    val endMillis: Long?,
    val displayedMonthMillis: Long,
    val onSelectionChange: Function2<*, *, *>,
    val onMonthChange: Function1<*, *>,
    val calendarModel: CalendarModel,
    val yearRange: IntRange,
    val dateFormatter: DatePickerFormatter,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * p1 must be a Composer and p2 a Number; any other argument makes the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // ORing in 1 sets the lowest bit of the stored flags, so 6 becomes 7 and 7 stays 7, before
        // updateChangedFlags adjusts them for the restarted call.
        val changedFlags2 = updateChangedFlags(changedFlags or 1)
        // Arguments must follow the access function's parameter order, with the composer second to
        // last and the flags last.
        DateRangePickerKt.`_access$DateRangePickerContent`(
            startMillis,
            endMillis,
            displayedMonthMillis,
            onSelectionChange,
            onMonthChange,
            calendarModel,
            yearRange,
            dateFormatter,
            selectableDates,
            colors,
            composer,
            changedFlags2,
        )
    }
}
