/*
 * Keeps the state of a suspended call on flusher: the fields hold values across suspension, and on
 * resumption the continuation hands itself back to flusher's z with 0L. The file-level Suppress
 * annotation lets the code reach library-internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.ChunkBuffer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ChannelContinuation(
    val flusher: ByteBufferChannel,
    continuation: Continuation<*>
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var sourceChannel: ByteBufferChannel? = null
    var packet: BytePacketBuilder? = null
    var position: Ref.LongRef? = null
    var output: Output? = null
    var chunk: ChunkBuffer? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the lower bits, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return flusher.z(0L, this)
    }
}
