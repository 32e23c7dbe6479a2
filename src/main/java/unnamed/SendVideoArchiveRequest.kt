/*
 * Sends one video archive request for a start time and speed over the player's media channel.
 * Nothing is sent when mediaChannel is null.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.ws.Request
import com.pelrafen.an4.utils.players.PlayerWS

suspend fun PlayerWS.sendVideoArchiveRequest(time: Long, speed: Int) {

    // A null archStorageId is sent as an empty string.
    val request = Request.VideoArchive(
        archStorageId ?: "",
        AxxonNextDateTime(time).toServerTimeString(),
        archSourceId,
        false,
        speed,
        streamId
    )

    mediaChannel?.send(request)
}
