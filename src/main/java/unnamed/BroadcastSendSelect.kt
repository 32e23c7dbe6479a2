/*
 * Sends one element on a broadcast channel for a select clause, then reports the result to the
 * select instance. A failure caused by the channel being closed is recorded as CHANNEL_CLOSED. Any
 * other exception propagates.
 */
package unnamed

import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BroadcastChannelImpl
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.selects.TrySelectDetailedResult

class BroadcastSendSelect(
    val channel: BroadcastChannelImpl<Any?>,
    val element: Any?,
    val instance: SelectInstance<Unit>
) {
    suspend operator fun invoke() {
        val sent: Boolean = try {
            channel.send(element)
            true
        } catch (e: Throwable) {
            // Only a failure caused by the channel being closed is swallowed.
            if (!channel.isClosedForSend || !(e is ClosedSendChannelException || channel.sendException == e)) {
                throw e
            }
            false
        }
        val unit = Unit
        channel.v.withLock {
            // Unit marks a completed send. CHANNEL_CLOSED marks a send that failed because the
            // channel was closed.
            channel.y[instance] = if (sent) unit else CHANNEL_CLOSED
            val implementation = instance as SelectImplementation<*>
            // The entry is kept only when the select answers REREGISTER. Any other outcome removes
            // it.
            if (implementation.trySelectDetailed(channel, unit) != TrySelectDetailedResult.REREGISTER) {
                channel.y.remove(instance)
            }
        }
        return unit
    }
}
