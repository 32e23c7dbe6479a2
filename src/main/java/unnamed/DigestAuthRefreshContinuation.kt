/*
 * Continuation frame for the suspend state machine of DigestAuthProvider.refreshToken, used to
 * resume that function after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.auth.providers.DigestAuthProvider
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DigestAuthRefreshContinuation(
    val provider: DigestAuthProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Raw outcome of the awaited call, kept for refreshToken to read when it continues.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label marks this call as a resumption, so refreshToken continues
        // from the saved step instead of starting over.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters refreshToken, which resumes from the state kept in this continuation
        @Suppress("UNCHECKED_CAST")
        return (DigestAuthProvider::refreshToken as (DigestAuthProvider, HttpResponse?, Continuation<Any?>) -> Any?)(
            provider,
            null,
            this
        )
    }
}
