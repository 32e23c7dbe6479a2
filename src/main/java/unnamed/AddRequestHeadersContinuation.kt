/*
 * Holds the suspended state of BasicAuthProvider.addRequestHeaders; resuming records the outcome,
 * flags the label and calls the function again with this object as its continuation, so execution
 * carries on from the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.client.plugins.auth.providers.BasicAuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.auth.HttpAuthHeader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of BasicAuthProvider.addRequestHeaders; resuming re-enters the function with this state
class AddRequestHeadersContinuation(
    private val provider: BasicAuthProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var request: HttpRequestBuilder? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the re-entered function to reuse this continuation instead of
        // starting a fresh call.
        label = label or Int.MIN_VALUE
        val addRequestHeaders: suspend (HttpRequestBuilder, HttpAuthHeader?) -> Unit = provider::addRequestHeaders
        // Arguments are null because the resumed function works from the state held in this
        // object.
        return (addRequestHeaders as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
