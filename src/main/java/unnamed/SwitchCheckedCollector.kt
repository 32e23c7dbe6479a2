/*
 * Reconciles a requested checked value with the current state, and notifies the listener and flips
 * a toggle flag only when the two differ.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun switchCheckedCollector(
    checked: Boolean,
    currentCheckedState: State<Boolean>,
    onCheckedChangeState: State<((Boolean) -> Unit)?>,
    toggleState: MutableState<Boolean>
) {
    if (currentCheckedState.value != checked) {
        onCheckedChangeState.value?.invoke(checked)
        toggleState.value = !toggleState.value
    }
}
