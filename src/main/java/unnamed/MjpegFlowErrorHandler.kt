package unnamed

import com.pelrafen.an4.utils.players.PlayerMJPEG
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * catch step of the MJPEG frame flow: the failure goes to the player as an error.
 */
class MjpegFlowErrorHandler(private val player: PlayerMJPEG) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        Timber.w("PlayerMJPEG onError $cause")
        player.onError(0, cause.message)
    }
}
