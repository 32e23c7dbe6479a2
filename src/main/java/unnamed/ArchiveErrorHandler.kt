/*
 * Turns a Throwable from a timestamp flow into a player error code, and can be passed straight to
 * a flow's catch. An EOFException maps to ARCHIVE_END and anything else maps to SSE_ERROR.
 */
package unnamed

import com.pelrafen.an4.utils.players.PlayerVLC
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import java.io.EOFException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Reports a failed timestamp flow to the player as archive end or SSE error
internal class ArchiveErrorHandler(private val player: PlayerVLC) : suspend (FlowCollector<Long>, Throwable) -> Unit {
    /**
     * The collector is ignored, so nothing is emitted after the failure.
     */
    override suspend fun invoke(collector: FlowCollector<Long>, e: Throwable) = handle(e)

    fun handle(e: Throwable) {
        if (e is EOFException) {
            Timber.e(e, "Archive end reached")
            player.onError(VlcVideoView.ARCHIVE_END, e.message ?: e.toString())
        } else {
            Timber.e(e, "Error asking sse timestamps")
            player.onError(VlcVideoView.SSE_ERROR, e.message ?: e.toString())
        }
    }
}
