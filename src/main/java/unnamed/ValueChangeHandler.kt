/*
 * Acts as one value callback whose kind picks how the incoming value is cast and routed to
 * visibleState and onResult. Kinds 0 and 4 store the value and then forward it. Kinds 1, 2 and 5
 * forward a converted value and then set the state to false. Kind 3 fills a lazy list with filter
 * interval items, and any other kind sets the state to true before forwarding a boolean. A value
 * of the wrong type for the kind fails its cast.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelrafen.an4.ui.main.AccountAction
import com.pelrafen.an4.ui.utils.events.FilterTimeIntervalItemContent
import com.pelrafen.an4.ui.utils.events.FilterTimeIntervalItemType
import com.pelrafen.an4.ui.utils.switcherSize
import com.pelrafen.an4.utils.FilterInterval
import java.util.Calendar

class ValueChangeHandler(
    val kind: Int,

    val visibleState: MutableState<Any?>,

    val onResult: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val obj = p1 as String
                this.visibleState.value = obj
                this.onResult(obj)
            }
            1 -> {
                // The calendar is forwarded as epoch milliseconds, and only after that is the
                // state set to false.
                val obj2 = p1 as Calendar
                this.onResult(obj2.getTimeInMillis())
                this.visibleState.value = (java.lang.Boolean.FALSE)
            }
            2 -> {
                val obj3 = p1 as Calendar
                this.onResult(obj3.getTimeInMillis())
                this.visibleState.value = (java.lang.Boolean.FALSE)
            }
            3 -> {
                val listScope: LazyListScope = p1 as LazyListScope
                val array = FilterInterval.getEnabledItems()
                // Adds one item per enabled interval with no explicit keys; the content type and
                // each item's content share the same array, and the content also gets onResult and
                // visibleState.
                listScope.items(
                    array.size,
                    null,
                    FilterTimeIntervalItemType(array),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        FilterTimeIntervalItemContent(array, this.onResult, this.visibleState)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            4 -> {
                val booleanValue = p1 as Boolean
                // Stores the dialog state before passing the value on
                this.visibleState.value = booleanValue
                this.onResult(booleanValue)
            }
            5 -> {
                val str = p1 as String
                // Wraps the new name in a rename action before it reaches onResult.
                this.onResult(AccountAction.Rename(str))
                this.visibleState.value = (java.lang.Boolean.FALSE)
            }
            else -> {
                val checked = p1 as Boolean
                // Reads the switcher size; the value itself is not used
                switcherSize
                this.visibleState.value = (java.lang.Boolean.TRUE)
                this.onResult(checked)
            }
        }
    }
}
