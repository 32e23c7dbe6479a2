/*
 * Collects the node's value as a snapshot flow and passes each value to setTextFieldState;
 * collectLatest cancels work still running for an older value.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TextFieldCoreModifierNode.observeTextFieldState() {
    var lockCount = 1
    snapshotFlow {
        if (lockCount > 0) value
        else error("No changes allowed while TextField is not in the hierarchy.")
    }.collectLatest {
        setTextFieldState(it)
    }
}
