/*
 * Holds the paused state of a ConnectionFactory connect call. On resume it stores the outcome and
 * flags its step label, then calls connect again with itself as the continuation. The file-level
 * suppression lets it extend the internal ContinuationImpl and read the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.engine.cio.ConnectionFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

class ConnectionFactoryContinuation(
    private val connectionFactory: ConnectionFactory,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    var savedFactory: ConnectionFactory? = null
    var savedArgument: Any? = null
    var savedBlock: Function1<*, *>? = null
    var semaphore: Semaphore? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw success value or the wrapped failure, kept here so connect can
        // read it on re-entry.
        this.result = result.value
        // Setting the sign bit marks the label as resumed and leaves the lower bits intact.
        label = label or Int.MIN_VALUE
        // resumes the suspended connect call, passing this object as its continuation
        @Suppress("UNCHECKED_CAST")
        val connect = connectionFactory::connect as (Any?, Any?, Continuation<Any?>) -> Any?
        return connect(null, null, this)
    }
}
