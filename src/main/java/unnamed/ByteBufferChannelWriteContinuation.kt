/*
 * Keeps a suspended ByteBufferChannel routine's state between resumptions: invokeSuspend saves the
 * result, marks the label and calls V on the channel again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteBufferChannelWriteContinuation(
	val channel: ByteBufferChannel,
	completion: Continuation<Any?>
) : ContinuationImpl(completion) {

	var result: Any? = null
	var label: Int = 0
	var sourceChannel: ByteBufferChannel? = null
	/**
	 * The ByteBuffer in use, kept across suspension.
	 */
	var buffer: ByteBuffer? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// Flags the continuation as resumed
		label = label or Int.MIN_VALUE
		return channel.V(null, this)
	}
}
