package unnamed

import com.pelrafen.an3.model.axxonnext.ws.Request
import com.pelrafen.an4.utils.players.PlayerWS
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class StopWebSocketSender(
    private val player: PlayerWS,
    private val stopRequest: Request.Stop
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no media channel, the stop request is only logged and then dropped.
        if (player.mediaChannel == null) Timber.w("No websocket connection!")
        player.mediaChannel?.send(stopRequest)
    }
}
