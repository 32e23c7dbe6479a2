/*
 * Keeps a suspended ByteBufferChannel routine's state between resumptions: invokeSuspend saves the
 * result, marks the label and calls ByteBufferChannel.m again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ByteBufferChannelReadContinuation(
	val channel: ByteBufferChannel,
	completion: Continuation<Any?>
) : ContinuationImpl(completion) {

	var resumeValue: Any? = null
	var continuationLabel: Int = 0
	/**
	 * Keeps an Int counter alive across suspension.
	 */
	var counter: Ref.IntRef? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		resumeValue = result.value
		// Flags the continuation as resumed
		continuationLabel = continuationLabel or Int.MIN_VALUE
		return ByteBufferChannel.m(channel, null, 0L, 0L, 0L, 0L, this)
	}
}
