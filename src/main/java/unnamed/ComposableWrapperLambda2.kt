/*
 * Replays one of four composable calls with arguments saved as Any?, which lets a single class
 * serve them all. The value of kind picks the call: 0 invokes a ComposableLambdaImpl with six
 * arguments, 1 calls DateInputContent, 2 calls ListItemLayout.ListItem, and any other value calls
 * ComposeContentHost.Content. Each branch casts the stored fields back to the parameter types it
 * needs. A field that does not match its kind throws ClassCastException when invoked, not when the
 * object is built.
 */
package unnamed

import androidx.compose.material3.DateInputContent
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.ranges.IntRange

class ComposableWrapperLambda2(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Every value other than 0, 1 and 2 falls to the else branch, including negative numbers.
        when (kind) {
            0 -> {
                // This branch sets the lowest bit on the result of updateChangedFlags. The other
                // branches set it on changed before the update, so with changed 0 this branch
                // passes updateChangedFlags(0) or 1.
                val updatedFlags = updateChangedFlags(changed) or 0x0000_0001
                (this.target as ComposableLambdaImpl)(
                    this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, composer, updatedFlags
                )
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changed or 0x0000_0001)
                // Here target is the nullable selected date in a Long and first is the callback
                // that receives a new date.
                DateInputContent(
                    this.target as Long?,
                    this.first as (Long?) -> Unit,
                    this.second as CalendarModel,
                    this.third as IntRange,
                    this.fourth as DatePickerFormatter,
                    this.fifth as SelectableDates,
                    this.sixth as DatePickerColors,
                    composer,
                    updatedFlags
                )
            }
            2 -> {
                val updatedFlags = updateChangedFlags(changed or 0x0000_0001)
                (this.target as ListItemLayout).ListItem(
                    this.first as Modifier,
                    this.second as (@Composable () -> Unit)?,
                    this.third as ComposableLambda?,
                    this.fourth as ComposableLambda,
                    this.fifth as ComposableLambda?,
                    this.sixth as ComposableLambda?,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 0x0000_0001)
                (this.target as ComposeContentHost).Content(
                    this.first as Modifier,
                    this.second as @Composable () -> Unit,
                    this.third as ComposableLambda,
                    this.fourth as ComposableLambda,
                    this.fifth as ComposableLambda,
                    this.sixth as ComposableLambda,
                    composer,
                    updatedFlags
                )
            }
        }
    }

}
