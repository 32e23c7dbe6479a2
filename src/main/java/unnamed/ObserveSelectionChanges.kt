/*
 * Runs the node's selection-state observation as one suspending call that returns only when
 * observeChanges returns.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import kotlinx.coroutines.CoroutineScope

class ObserveSelectionChanges(val node: TextFieldDecoratorModifierNode) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) { node.textFieldSelectionState.observeChanges() }
}
