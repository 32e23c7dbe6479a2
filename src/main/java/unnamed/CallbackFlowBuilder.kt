/*
 * Builds a channel flow whose producer block must leave its channel closed when it returns.
 * collectTo runs the block through the parent class and then checks the scope. create rebuilds the
 * flow around the same block whenever the context, capacity or overflow settings change, so the
 * check still applies after such changes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BufferedChannelFlow<T>(block, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    /**
     * The parent call returns only after the block finishes. If the channel is still open for
     * sending at that point, the block returned without awaitClose, so error throws an
     * IllegalStateException with this guidance.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        if (!scope.isClosedForSend) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

}
