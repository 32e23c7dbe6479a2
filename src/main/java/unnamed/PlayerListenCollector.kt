/*
 * Logs a debug line with the hash of the player's websocket job on each invocation.
 */
package unnamed

import com.pelrafen.an4.utils.players.PlayerWS
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlayerListenCollector(val player: PlayerWS) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        Timber.d("listen: start.. " + player.websocketJob.hashCode())
    }
}
