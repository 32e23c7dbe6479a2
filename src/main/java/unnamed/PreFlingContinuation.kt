/*
 * Suspension frame around NestedScrollDispatcher.dispatchPreFling; it keeps the dispatcher and the
 * resumed result, and invokeSuspend passes this frame back into the dispatch call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PreFlingContinuation(
    @JvmField val dispatcher: NestedScrollDispatcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Because label is flagged, the call continues from its saved step rather than starting a
        // new dispatch with this zero velocity.
        return dispatcher.dispatchPreFling(Velocity.Zero, this)
    }
}
