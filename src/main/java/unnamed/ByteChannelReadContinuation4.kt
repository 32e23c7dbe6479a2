/*
 * Keeps a suspended byte-channel read of the owner alive: the channel, target array, offset and
 * remaining count persist across suspensions. Resuming re-enters the owner's y with placeholder
 * arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelReadContinuation4(
    val owner: ByteChannelSequentialBase,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {

    var channel: ByteChannelSequentialBase? = null
    var buffer: ByteArray? = null
    var offset: Int = 0
    var remaining = 0
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result stays boxed, so the resumed read rethrows it inside its own try.
        this.result = result.value
        // The sign bit marks a resume; the lower bits still hold the step to continue from.
        this.label = this.label or Int.MIN_VALUE
        return owner.y(null, 0, 0, this)
    }
}
