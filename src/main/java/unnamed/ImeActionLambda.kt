package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.text.input.ImeAction

// Performs an IME action on the node; kind 0 reports it as handled.
class ImeActionLambda(
    private val node: TextFieldDecoratorModifierNode,
    private val action: ImeAction,
    private val kind: Int,
) : () -> Any {
    /**
     * Only kind 0 returns a fixed true; every other kind returns the result of the second branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> with(node) {
            onImeActionPerformed(imeAction = action)
            true
        }
        else -> with(node) {
            R.defaultKeyboardAction(imeAction = action)
        }
    }
}
