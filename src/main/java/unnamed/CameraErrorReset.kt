/*
 * Clears the shared error state to null when invoked, but only while the observed list is empty.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class CameraErrorReset(
    private val listState: State<List<*>>,
    private val errorState: MutableState<Any?>
) {
    operator fun invoke() {
        if (listState.value.isEmpty()) {
            errorState.value = null
        }
    }
}
