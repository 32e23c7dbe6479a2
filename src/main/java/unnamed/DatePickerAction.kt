/*
 * Zero-argument action over one shared MutableState, whose behaviour is chosen by kind.
 */
package unnamed

import androidx.compose.material3.DatePickerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class DatePickerAction(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 reads a boolean through the DatePickerContent accessor and writes back
                // its negation.
                DatePickerKt.`_access$DatePickerContent$lambda$9`(
                    state,
                    !DatePickerKt.`_access$DatePickerContent$lambda$8`(state)
                )
                Unit
            }

            1 -> {
                val unit = Unit
                // Kind 1 stores Unit in the state and returns it.
                state.value = unit
                unit
            }

            else -> {
                // Any other kind returns the state as LayoutCoordinates and throws
                // ClassCastException when the state holds anything else.
                state.value as LayoutCoordinates
            }
        }
    }
}
