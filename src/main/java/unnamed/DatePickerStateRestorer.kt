/*
 * Turns a positional list of saved values back into a date picker state, building the single-date
 * form for type 0 and the range form otherwise.
 */
package unnamed

import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import java.util.Locale
import kotlin.ranges.IntRange

// Rebuilds a picker state from its saved values: type 0 reads five values, any other type six.
class DatePickerStateRestorer(
    val selectableDates: SelectableDates,
    val locale: Locale,
    val type: Int,
): (List<Any?>) -> Any {
    /**
     * Values are read by position with unchecked casts, so a list in another order throws
     * ClassCastException and a shorter one throws IndexOutOfBoundsException.
     */
    override operator fun invoke(input: List<Any?>): Any {
        var restored: Any
        when (type) {
            0 -> {
                // Indexes 2 and 3 are the inclusive year bounds; for example [null, 5L, 1900,
                // 2100, 0] restores no selection, displayed month 5, years 1900..2100 and mode 0.
                val selectedDateMillis: Long? = input.get(0) as Long?
                val displayedMonthMillis: Long? = input.get(1) as Long?
                val range = IntRange(
                    input.get(2) as Int,
                    input.get(3) as Int,
                )
                // The stored integer is wrapped back into DisplayMode.
                val displayMode = DisplayMode(
                    input.get(4) as Int,
                )
                restored = DatePickerStateImplSimple(
                    locale, selectedDateMillis, displayedMonthMillis, range, displayMode, selectableDates,
                )
            }

            else -> {
                // The range form stores start and end first, so every later index is one higher
                // than for type 0.
                val selectedStartMillis: Long? = input.get(0) as Long?
                val selectedEndMillis: Long? = input.get(1) as Long?
                val displayedMonthMillis: Long? = input.get(2) as Long?
                val range = IntRange(
                    input.get(3) as Int,
                    input.get(4) as Int,
                )
                val displayMode = DisplayMode(
                    input.get(5) as Int,
                )
                restored = DatePickerStateImpl(
                    locale, selectedStartMillis, selectedEndMillis, displayedMonthMillis, range, displayMode, selectableDates,
                )
            }
        }
        return restored
    }
}
