/*
 * Keeps the saved scope, pass, result and label of a suspended waitForUpOrCancellation call.
 * Nothing in this class sets scope or pass. On resumption it stores the result, flags the label
 * and calls the function again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending waitForUpOrCancellation call; holds its saved state.
 */
class WaitForUpOrCancellationContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var pass: PointerEventPass? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks the call as a resumption; label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // At the JVM level the suspending extension takes its receiver, the pass and a
        // continuation, so the reference is cast to that three-argument form.
        @Suppress("UNCHECKED_CAST")
        val waitWithFrame = AwaitPointerEventScope::waitForUpOrCancellation
            as (AwaitPointerEventScope?, PointerEventPass?, Continuation<Any?>) -> Any?
        return waitWithFrame(null, null, this)
    }
}
