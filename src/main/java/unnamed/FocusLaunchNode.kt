/*
 * Watches focus events and launches onFocusGained in the node's coroutine scope each time focus is
 * gained.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.launch

internal class FocusLaunchNode : Modifier.Node(), FocusEventModifierNode {

    override fun onFocusEvent(focusState: FocusState) {
        // An event equal to the stored state is dropped, so a repeated state launches no second
        // coroutine.
        if (this.focusState == focusState) return
        this.focusState = focusState
        if (focusState.hasFocus) {
            coroutineScope.launch {
                onFocusGained()
            }
        }
    }

    /**
     * Starts null, so the first event never counts as a repeat.
     */
    private var focusState: FocusState? = null

    private val scope = lazy(LazyThreadSafetyMode.NONE) { coroutineScope }

    private suspend fun onFocusGained() {}
}
