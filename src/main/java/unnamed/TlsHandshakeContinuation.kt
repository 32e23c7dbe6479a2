/*
 * Continuation for a suspending call in ktor's TLS client handshake. When resumed, it stores the
 * delivered value, sets a state bit, and calls handshake.e with itself, returning that call's
 * result. Visibility checks are suppressed so the internal ktor and Kotlin members can be reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.tls.TLSClientHandshake
import io.ktor.utils.io.core.ByteReadPacket
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TlsHandshakeContinuation(
    private val handshake: TLSClientHandshake,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var packet: ByteReadPacket? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to the Kotlin standard library and holds either the success
        // value or the failure wrapper.
        this.result = result.value
        // sign bit marks a resumed continuation
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return this.handshake.e(this)
    }
}
