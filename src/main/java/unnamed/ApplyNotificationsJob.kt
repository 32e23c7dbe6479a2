/*
 * Runs as a coroutine body. For each Unit received on the channel, it sets GlobalSnapshotManager.b
 * to false and then sends snapshot apply notifications.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.GlobalSnapshotManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class ApplyNotificationsJob(
    val channel: Channel<Unit>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Ends when the channel closes, and consumeEach cancels the channel if this loop throws.
        channel.consumeEach {
            GlobalSnapshotManager.b.set(false)
            Snapshot.sendApplyNotifications()
        }
    }
}
