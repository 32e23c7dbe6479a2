/*
 * Writes one of two date range picker state properties from an untyped value, with kind choosing
 * the property.
 */
package unnamed

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode

import kotlin.jvm.functions.Function1

class DateRangePickerStateSetter(
    private val state: DateRangePickerState,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Kind 0 casts the value to DisplayMode; any other kind casts it to Number, so a wrong
        // type throws.
        when (kind) {
            0 -> state.displayMode = p1 as DisplayMode
            else -> state.displayedMonthMillis = (p1 as Number).toLong()
        }
    }
}
