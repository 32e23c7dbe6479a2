@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.decodeChunked
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChunkedDecodeContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var builder: StringBuilder? = null
    var chunkSize: Long = 0L
    var remaining: Long = 0L
    var writeChannel: ByteWriteChannel? = null
    var readChannel: ByteReadChannel? = null

    var resumeState = 0
    var result: Any? = null

    /**
     * Stores the resume result and sets the sign bit of resumeState before calling decodeChunked
     * again with this frame, whose fields keep its state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeState = this.resumeState or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation as its last argument. The
        // declared type picks the decodeChunked overload that takes a content length, which the
        // library deprecates at error level.
        @Suppress("DEPRECATION_ERROR")
        val decode: suspend (ByteReadChannel, ByteWriteChannel, Long) -> Unit = ::decodeChunked
        @Suppress("UNCHECKED_CAST")
        val decodeWithFrame = decode as (ByteReadChannel?, ByteWriteChannel?, Long, Continuation<Any?>) -> Any?
        return decodeWithFrame(null, null, 0L, this)
    }
}
