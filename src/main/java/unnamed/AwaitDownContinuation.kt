/*
 * Keeps the suspended state of an awaitDown call and re-enters it when resumed, storing the
 * resumed value and then calling awaitDown again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.awaitDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitDownContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var scope: AwaitPointerEventScope? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label on every resumption before awaitDown runs again.
        label = label or Int.MIN_VALUE
        return awaitDown(null, this)
    }
}
