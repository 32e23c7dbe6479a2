/*
 * Maps a subscriber count to sharing commands, applying a stop timeout and a replay expiry.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class SharingCommandLambda(
    private val timeouts: SharingTimeouts
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<SharingCommand>,
        subscriptionCount: Int
    ) {
        // Any subscriber starts sharing at once.
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        // If this coroutine is cancelled during either delay, the later commands are never
        // emitted.
        delay(timeouts.stopTimeoutMillis)
        // With an expiry of 0, STOP is skipped and the reset follows directly. With 5000, STOP is
        // emitted, then the reset comes 5 s later.
        if (timeouts.replayExpirationMillis > 0L) {
            collector.emit(SharingCommand.STOP)
            delay(timeouts.replayExpirationMillis)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
