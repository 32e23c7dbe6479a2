/*
 * Continuation frame that holds the locals of a suspending channel iteration: the callback, the
 * channel, its iterator and the last resumption result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelIterationContinuation(uCont: Continuation<Any?>): ContinuationImpl(uCont) {

    var label = 0

    var callback: Function1<Any, Unit>? = null
    var channel: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as resuming before the suspending
        // function is re-entered with it as its continuation.
        this.label = this.label or Integer.MIN_VALUE
        return kotlinx.coroutines.channels.e.a(null,null,this)
    }
}
