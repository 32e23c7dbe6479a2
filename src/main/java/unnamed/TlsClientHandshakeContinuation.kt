/*
 * Keeps the resume state of a suspended Ktor TLSClientHandshake step, where result holds the
 * resumed value and label holds the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class TlsClientHandshakeContinuation(
    @JvmField public val owner: TLSClientHandshake,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    // Re-enters the suspended handshake step with this continuation.
    @Throws(TLSException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing Int.MIN_VALUE sets only the sign bit, leaving the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.d(this)
    }
}
