/*
 * Bundles the text field node's toolbar, focus and keyboard actions into one zero-argument
 * callback, with the case number picking the action. Paste, copy and cut go to the node's
 * selection state, while other cases request focus, show the keyboard, run the IME action or read
 * the receive-content configuration. Cases 0 to 4 return true, cases 6 to 8 return Unit, and case
 * 5 and the else arm return an object, so a caller must know which case it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import kotlin.jvm.internal.Lambda

class TextFieldActionHandler(val `$this_setFocusableContent`: TextFieldDecoratorModifierNode, val _arity: Int) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? = when (_arity) {
        0 -> { `$this_setFocusableContent`.textFieldSelectionState.paste(); true }
        // When d() is false, only focus is requested, and the keyboard is shown only when d() is
        // true and the field is not read-only.
        1 -> { if (!`$this_setFocusableContent`.d()) { `$this_setFocusableContent`.requestFocus() } else if (!`$this_setFocusableContent`.readOnly) { `$this_setFocusableContent`.requireKeyboardController().show() }; true }
        2 -> { if (!`$this_setFocusableContent`.d()) { `$this_setFocusableContent`.requestFocus() }; `$this_setFocusableContent`.textFieldSelectionState.updateTextToolbarState(TextToolbarState.Selection); true }
        3 -> { `$this_setFocusableContent`.textFieldSelectionState.copy(); true }
        4 -> { `$this_setFocusableContent`.textFieldSelectionState.cut(); true }
        5 -> if (`$this_setFocusableContent`.getReceiveContentConfiguration() !== null) androidx.compose.foundation.text.input.internal.b else androidx.compose.foundation.text.input.internal.a
        6 -> { `$this_setFocusableContent`.onImeActionPerformed(`$this_setFocusableContent`.keyboardOptions.imeActionOrDefault); Unit }
        // Stores the current LocalWindowInfo value in O before calling e().
        7 -> { `$this_setFocusableContent`.O = `$this_setFocusableContent`.currentValueOf(LocalWindowInfo); `$this_setFocusableContent`.e(); Unit }
        // Shows the keyboard when S is set and otherwise calls f(true).
        8 -> { if (`$this_setFocusableContent`.S !== null) { `$this_setFocusableContent`.requireKeyboardController().show() } else { `$this_setFocusableContent`.f(true) }; Unit }
        else -> `$this_setFocusableContent`.getReceiveContentConfiguration()
    }
}
