/*
 * Holds the suspension state for telemetry.sessionRequest. The suppression gives access to the
 * stdlib-internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextTelemetry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionRequestContinuation(
    val telemetry: AxxonNextTelemetry,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedTelemetry: AxxonNextTelemetry? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the lower bits, then re-enters sessionRequest with this
        // same object.
        label = label or Int.MIN_VALUE
        return telemetry.sessionRequest(this)
    }
}
