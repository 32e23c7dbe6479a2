/*
 * Holds the state of a suspended horizontal pointer slop wait. Its fields keep the callback,
 * pointer scope, change, long reference and two floats across the suspension. invokeSuspend calls
 * awaitHorizontalPointerSlopOrCancellation again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.internal.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Saved state of the suspended horizontal slop detection; resuming re-enters it with the stored result
class HorizontalDragSlopContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var callback: Function2<*, *, *>? = null
    var pointerScope: AwaitPointerEventScope? = null
    var longRef: Ref.LongRef? = null
    var change: PointerInputChange? = null
    var firstFloat = 0f
    var secondFloat = 0f
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so the call continues from the saved label and does not
        // start over.
        label = label or Int.MIN_VALUE
        return awaitHorizontalPointerSlopOrCancellation(null, 0L, 0, null, this)
    }
}
