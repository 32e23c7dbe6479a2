/*
 * Holds the state of a suspended setToken call on a Ktor token holder. invokeSuspend stores the
 * incoming result and calls setToken again with this object, so the call picks up at its saved
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.auth.providers.AuthTokenHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred

// Saved state of the suspended token update; resuming re-enters it with the stored result
class AuthTokenSetContinuation(
    val authTokenHolder: AuthTokenHolder,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedHolder: AuthTokenHolder? = null
    var deferred: CompletableDeferred<*>? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption rather than a first call.
        label = label or Int.MIN_VALUE
        return authTokenHolder.setToken(null, this)
    }
}
