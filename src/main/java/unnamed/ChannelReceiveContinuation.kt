/*
 * Suspend wrapper that returns the result of receiveCatching on the given channel.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

class ChannelReceiveContinuation(private val channel: BufferedChannel<*>) {
    suspend fun invokeSuspend(): Any? = channel.receiveCatching()
}
