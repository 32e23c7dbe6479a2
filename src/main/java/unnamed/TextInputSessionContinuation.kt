/*
 * Continuation frame for the suspending establishTextInputSession extension on
 * PlatformTextInputModifierNode. On resumption it stores the result, sets the label's sign bit to
 * mark the frame as resumed, and re-enters the function with null arguments and this frame, so the
 * function continues from the state saved in result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TextInputSessionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<*>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state machine
        val establish = PlatformTextInputModifierNode::establishTextInputSession as
            (Any?, Any?, Continuation<Any?>) -> Any?
        return establish(null, null, this)
    }
}
