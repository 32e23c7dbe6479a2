/*
 * Handles one receive result from the channel: a value goes into the shared result reference, a
 * close with a cause rethrows that cause, and a plain close cancels the channel and stores DONE.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE

class ChannelCollectLambda(val result: Ref.ObjectRef<Any?>, val channel: ReceiveChannel<Any?>) : (suspend (ChannelResult<Any?>) -> Unit) {
    override suspend operator fun invoke(value: ChannelResult<Any?>) {
        if (value.isSuccess) { result.element = value.getOrNull() }
        if (value.isFailure) {
            // The steps after this line run only when the channel closed with no exception
            // attached.
            value.exceptionOrNull()
                ?.let { throw it }
                ?: Unit
            // closed without an error: stop the channel and mark the result as done
            channel.cancel(ChildCancelledException())
            result.element = DONE
        }
    }
}
