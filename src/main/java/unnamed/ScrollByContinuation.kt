/*
 * Carries the suspended state of ScrollableState.scrollBy: the saved result, the state label and
 * the totalDelta FloatRef kept across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollByContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var totalDelta: Ref.FloatRef? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed function that label came from a resumption, not from a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE;
        // Resumes scrollBy with this continuation as its saved state
        return (ScrollableState::scrollBy as (ScrollableState?, Float, Continuation<Any?>) -> Any?)(null, 0f, this)
    }

}
