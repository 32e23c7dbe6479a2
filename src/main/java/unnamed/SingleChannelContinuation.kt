/*
 * Suspends until the channel yields its one element and returns it.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single

class SingleChannelContinuation(
    private val channel: ReceiveChannel<Any?>,
) {
    suspend fun await() =
        channel.single()
}
