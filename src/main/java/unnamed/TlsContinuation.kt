/*
 * Holds the suspended state of the Connection.tls extension; resuming records the outcome, sets
 * the sign bit of the label and calls tls again with this object, so the function picks up at the
 * saved step instead of starting a new handshake call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.network.sockets.Connection
import io.ktor.network.tls.TLSConfig
import io.ktor.network.tls.tls
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of Connection.tls; resuming re-enters the function with this state
class TlsContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * The connection receiver kept across the suspension.
     */
    var connection: Connection? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val tls: suspend Connection.(CoroutineContext, TLSConfig) -> Any = Connection::tls
        // Receiver, context and config are null; the resumed function works from the state saved
        // here.
        return (tls as (Connection?, CoroutineContext?, TLSConfig?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
