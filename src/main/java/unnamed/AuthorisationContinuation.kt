/*
 * Resumable state for AxxonCloudClient.checkAuthorisation: on resume it stores the outcome and
 * calls that method again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.cloud.AxxonCloudClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AuthorisationContinuation(
    private val axxonCloudClient: AxxonCloudClient,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label and keeps the lower bits, so a step of 2 becomes Int.MIN_VALUE
        // + 2.
        label = label or Int.MIN_VALUE
        return axxonCloudClient.checkAuthorisation(this)
    }
}
