/*
 * On resumption, calls j again with null for both leading arguments and this object; record,
 * result and label are the state that carries over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of TLSClientHandshake.j between resumptions.
class TlsClientHandshakeContinuation2(
    private val handshake: TLSClientHandshake,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var record: TLSRecord? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on label marks this call as resuming saved state rather than starting
        // fresh.
        label = label or Int.MIN_VALUE
        return handshake.j(null, null, this)
    }
}
