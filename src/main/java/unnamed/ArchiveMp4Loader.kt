/*
 * Suspending function that asks the player's client for an archive MP4 media URL for the player's
 * camera, archive source and storage, at the given position and speed with the player's keyframe
 * setting.
 */
package unnamed

import com.pelrafen.an4.utils.players.PlayerVLC
import kotlinx.coroutines.CoroutineScope

class ArchiveMp4Loader(
    private val player: PlayerVLC,
    private val position: Long,
    private val speed: Int,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope) =
        player.client.mediaUrl().archiveMp4(
            player.archSourceId,
            player.archStorageId,
            player.camera.uuid,
            position,
            speed.toFloat(),
            player.keyframes,
        )
}
