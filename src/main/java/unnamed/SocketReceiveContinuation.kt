// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.sockets.DatagramSocketImpl
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state for resuming a suspended receive on socket: invokeSuspend stores the outcome and
 * flags label before calling back into socket. socket2 and byteBuffer start as null and are not
 * written in this class.
 */
class SocketReceiveContinuation(
    @JvmField
    val socket: DatagramSocketImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(
    completion = continuation
) {
    @JvmField
    var socket2: DatagramSocketImpl? = null

    @JvmField
    var byteBuffer: ByteBuffer? = null

    var savedResult: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    // Stores the result and re-enters the suspended call
    @Throws(IOException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // The OR sets only the sign bit and keeps the lower bits, so 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // The call receives this object, which now carries the saved result and the flagged label,
        // and its return value becomes this step's outcome.
        return socket.c(null, this)
    }
}
