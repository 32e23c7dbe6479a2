/*
 * A callback that requests focus on a text field decorator node when the node's d() returns false.
 * Then, for non-password keyboards, it emits on the node's stylus handwriting trigger. It always
 * reports the event as handled.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.text.input.KeyboardType

class FocusAndStylusTriggerAction(
    private val textFieldDecoratorModifierNode: TextFieldDecoratorModifierNode,
    private val imeOptions: KeyboardOptions,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!textFieldDecoratorModifierNode.d()) {
            textFieldDecoratorModifierNode.requestFocus()
        }
        // Password fields never start stylus handwriting
        if (
            imeOptions.keyboardType != KeyboardType.Password &&
            imeOptions.keyboardType != KeyboardType.NumberPassword
        ) {
            // A null trigger emits nothing, and the result of tryEmit is ignored.
            textFieldDecoratorModifierNode.stylusHandwritingTrigger?.tryEmit(Unit)
        }
        return true
    }
}
