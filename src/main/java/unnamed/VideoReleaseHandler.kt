/*
 * Release callback for an ExoVideoView. It logs the release id through Timber, stops the view,
 * then passes the visibility state and null to a DebugView helper.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.pelrafen.an4.ui.debug.DebugViewKt
import com.pelrafen.an4.utils.video.exo.ExoVideoView

import timber.log.Timber

class VideoReleaseHandler(
    private val visibleState: MutableState<*>,
    private val releaseId: Int
) : (ExoVideoView) -> Unit {
    override fun invoke(exoVideoView: ExoVideoView) {
        Timber.d("onRelease $releaseId")
        exoVideoView.stop()
        // This runs only after stop() has returned.
        DebugViewKt.`_access$DebugViewMulti$lambda$30$lambda$27$lambda$26$lambda$25$lambda$19`(visibleState, null)
    }
}
