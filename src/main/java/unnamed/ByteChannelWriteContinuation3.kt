/*
 * Continuation object for the ByteChannelSequentialBase.u suspending call: on resumption it keeps
 * the delivered value in result and calls u again with itself, so u continues from the step
 * recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ByteChannelWriteContinuation3(
    private val base: ByteChannelSequentialBase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var channel: ByteChannelSequentialBase? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function that it is being resumed.
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.u(base, null, this)
    }
}
