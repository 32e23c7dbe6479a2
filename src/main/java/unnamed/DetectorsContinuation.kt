/*
 * Holds the state of a suspended call to events.detectors so it can be resumed: invokeSuspend
 * stores the result, sets the high bit of resultState, and calls detectors again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextEvents

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DetectorsContinuation(
    @JvmField
    val events: AxxonNextEvents,
    completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
    @JvmField
    var cachedEvents: AxxonNextEvents? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var resultState: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        resultState = resultState or (Int.MIN_VALUE)
        // The other arguments are zeros and nulls; only this continuation carries state.
        return events.detectors(0, 0, 0, 0, null,
            null,
            null,
            this)
    }

}
