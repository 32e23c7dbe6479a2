/*
 * Coroutine continuation for BearerAuthProvider.addRequestHeaders that stores each resumed result
 * and re-enters that function with itself, so the suspended call carries on for the same provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.auth.HttpAuthHeader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BearerHeadersContinuation(
    private val provider: BearerAuthProvider,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    var request: HttpRequestBuilder? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this entry as a resume rather than a fresh call.
        label = label or Int.MIN_VALUE
        // Resumes the suspended addRequestHeaders with this continuation; the arguments are ignored on resume
        val addRequestHeaders = BearerAuthProvider::addRequestHeaders
            as (BearerAuthProvider, HttpRequestBuilder?, HttpAuthHeader?, Continuation<Any?>) -> Any?
        return addRequestHeaders(provider, null, null, this)
    }
}
