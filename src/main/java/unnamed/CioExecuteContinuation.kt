/*
 * Continuation for a suspended CIO engine execute call, holding its engine, request, context and
 * endpoint between steps. On resume it stores the outcome and re-enters execute with itself, so
 * the call continues from the step saved in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.client.engine.cio.CIOEngine
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.request.HttpRequestData

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CioExecuteContinuation(
    private val engine: CIOEngine,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedEngine: CIOEngine? = null
    var request: HttpRequestData? = null
    var context: CoroutineContext? = null
    var endpoint: Endpoint? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags the resume while the low bits still keep the step number.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        return (engine::execute as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
