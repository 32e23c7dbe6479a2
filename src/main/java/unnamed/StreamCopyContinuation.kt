/*
 * Holds a suspended copy from a ByteReadChannel into an OutputStream: the fields keep the channel,
 * the stream, the buffer and the Long values across suspension, and on resumption the continuation
 * re-enters copyTo with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo

import java.io.OutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StreamCopyContinuation(
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null
    var stream: OutputStream? = null
    var buffer: ByteArray? = null
    var limit: Long = 0
    var count: Long = 0
    var total: Long = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Casting the suspend reference to a plain function whose last parameter is the
        // continuation lets this non-suspend method call it directly.
        val copyTo: suspend ByteReadChannel.(OutputStream, Long) -> Long = ByteReadChannel::copyTo
        @Suppress("UNCHECKED_CAST")
        return (copyTo as (ByteReadChannel?, OutputStream?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
