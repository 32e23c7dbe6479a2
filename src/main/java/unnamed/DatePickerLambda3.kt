/*
 * Holds eight untyped values so they can be rendered later as a composable: type 0 calls a stored
 * composable lambda with the other seven values, and any other type passes them in order to
 * DateRangeInputContent. Each value must have the class its branch casts it to, or the call fails
 * with ClassCastException.
 */
package unnamed

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangeInputContent
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags

import kotlin.ranges.IntRange

class DatePickerLambda3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val changedFlags: Int,
    val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            // The flags passed on are whatever updateChangedFlags returns, with the lowest bit set
            // as well.
            0 -> {
                // The first value holds a composable lambda taking the other seven values.
                (first as ComposableLambdaImpl).invoke(
                    second, third, fourth, fifth, sixth, seventh, eighth,
                    currentComposer, updateChangedFlags(changedFlags) or 1
                )
            }
            else -> {
                // Values map by position: two nullable Longs, a callback on two nullable Longs,
                // then a CalendarModel, an IntRange, a formatter, selectable dates and colors.
                DateRangeInputContent(
                    first as Long?,
                    second as Long?,
                    third as (Long?, Long?) -> Unit,
                    fourth as CalendarModel,
                    fifth as IntRange,
                    sixth as DatePickerFormatter,
                    seventh as SelectableDates,
                    eighth as DatePickerColors
                )
            }
        }
    }
}
