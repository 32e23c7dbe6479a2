/*
 * Builds a suspend block that sets the previous and next enabled flags from whether a shift by -1
 * or +1 is allowed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun CalendarHeaderLambda(
    canShift: (Int) -> Boolean,
    previousEnabled: MutableState<Boolean>,
    nextEnabled: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit {
    return {
        previousEnabled.value = canShift(-1)
        nextEnabled.value = canShift(1)
    }
}
