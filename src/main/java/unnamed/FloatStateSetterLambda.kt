/*
 * Returns a suspending callback that writes each float it receives into the given state.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState

fun floatStateSetter(state: MutableFloatState): suspend (Float) -> Unit = { value ->
    state.floatValue = value
}
