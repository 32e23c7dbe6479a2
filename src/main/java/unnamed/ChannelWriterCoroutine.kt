/*
 * Runs a suspend writer block against a byte channel, optionally binding the channel to the
 * calling coroutine's job and turning the block's failures into channel cancellation.
 */
package unnamed

import io.ktor.utils.io.ByteChannel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ChannelWriterCoroutine(
    private val attachToJob: Boolean,
    private val channel: ByteChannel,
    private val block: suspend ByteChannelScope. () -> Unit,
    private val dispatcher: CoroutineDispatcher?
) {

    suspend fun CoroutineScope.write() {
        if (attachToJob) {
            // Throws if the calling context has no Job.
            val job = coroutineContext[Job]!!
            channel.attachJob(job)
        }

        val scope = ByteChannelScope(this, channel)
        runCatching {
            block(scope)
        }.onFailure {
            // Only unconfined or absent dispatchers report the failure through the channel.
            if (dispatcher != Dispatchers.Unconfined && dispatcher !== null) throw it
            // Not rethrown here: the channel is cancelled with the failure as its cause, and
            // `write` returns normally.
            channel.cancel(it)
        }
    }
}
