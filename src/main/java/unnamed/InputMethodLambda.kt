/*
 * Kind 0 builds a ComposeInputMethodManager over the host's view; any other kind runs the host's
 * handwriting callback, then prepares stylus handwriting delegation on the stored manager and
 * returns true.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.ui.node.requireView

class InputMethodLambda(
    private val owner: InputMethodHost,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ComposeInputMethodManager(owner.requireView())
            else -> {
                owner.handwritingCallback.invoke()
                (owner.inputMethodManager.value as ComposeInputMethodManager).prepareStylusHandwritingDelegation()
                return true
            }
        }
    }
}
