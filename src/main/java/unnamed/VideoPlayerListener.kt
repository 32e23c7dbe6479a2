/*
 * Forwards Media3 player callbacks to the listener of an ExoVideoView. Loading and buffering
 * changes become progress updates, and idle or ended states become playback stop. The first
 * rendered frame becomes playback start, and errors are logged and reported by code. Video size
 * changes update the view and request layout. Every listener call is skipped when the view has no
 * listener.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import timber.log.Timber

/**
 * A listener that handles the events of the [videoView].
 */
class VideoPlayerListener(
    private val videoView: ExoVideoView,
) : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        videoView.listener?.onPlayerProgress()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                videoView.listener?.onPlaybackStop()
            }

            Player.STATE_ENDED -> {
                videoView.listener?.onPlaybackStop()
                Timber.d("STATE_ENDED")
            }

            Player.STATE_READY -> {
                // 101 lies outside the 0 to 100 range that buffering reports.
                videoView.listener?.onPlayerProgress(progress = 101f)
            }

            Player.STATE_BUFFERING -> {
                val bufferedPercentage: Float? = videoView.player?.bufferedPercentage?.toFloat()
                // Falls back to -1 when the view has no player.
                videoView.listener?.onPlayerProgress(progress = bufferedPercentage ?: -1f)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_TIMEOUT -> {
                Timber.e("ERROR_CODE_TIMEOUT")
            }

            PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                Timber.e("ERROR_CODE_DECODING_FAILED")
            }

            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> {
                Timber.e("ERROR_CODE_DECODER_INIT_FAILED")
            }

            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> {
                Timber.e("ERROR_CODE_PARSING_CONTAINER_MALFORMED")
            }

            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                Timber.e("ERROR_CODE_IO_BAD_HTTP_STATUS")
            }

            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> {
                Timber.e("${error.errorCodeName}: ${error.localizedMessage}")
            }

            else -> Timber.e("Player error: ${error.errorCodeName}: ${error.localizedMessage}")
        }
        // Runs after logging for every error code, including the default branch.
        videoView.listener?.onPlaybackError(error.errorCode)
    }

    override fun onRenderedFirstFrame() {
        videoView.listener?.onPlaybackStart()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // A zero dimension, e.g. 0x0 before the first frame, keeps the previously stored size.
        if (videoSize.width == 0 || videoSize.height == 0) return
        videoView.videoSize = videoSize
        // Layout is requested after storing the size, so the view is measured again with it.
        videoView.requestLayout()
    }

    override fun onTracksChanged(audioInfos: Tracks) {
        super.onTracksChanged(audioInfos)
        // True when the new tracks include a supported audio track.
        videoView.listener?.onHasSound(audioInfos.isTypeSupported(C.TRACK_TYPE_AUDIO))
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }
}
