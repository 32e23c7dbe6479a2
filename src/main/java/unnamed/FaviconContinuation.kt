/*
 * Resumes a suspended favicon request: it keeps the value the call resumed with and its step
 * counter, then re-enters the client's favicon method with itself as the continuation, so that
 * method can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FaviconContinuation(
    private val client: AxxonNextClient,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks that the call is being resumed
        label = label or Int.MIN_VALUE
        return client.favicon(this)
    }
}
