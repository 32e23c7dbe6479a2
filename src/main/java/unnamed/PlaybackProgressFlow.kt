/*
 * Polls the player every 50 ms without end, emitting position divided by duration, or 0 when there
 * is no player.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PlaybackProgressFlow(player: ExoPlayer?): Flow<Float> = flow {
    while (true) {
        emit(player?.let { it.currentPosition.toFloat() / it.duration } ?: 0f)
        delay(50)
    }
}
