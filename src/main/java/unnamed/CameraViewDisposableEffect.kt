/*
 * Builds the disposable-effect body for a camera screen, and is itself the lambda Compose runs.
 * Each run logs a "Camera" screen view and builds a MulticamLifecycleObserver from the stored
 * model, session, player and view values. It registers that observer on the current lifecycle
 * owner's lifecycle. It then returns a CameraViewDisposeHandle that holds the same observer,
 * views, model and lifecycle state for the disposal side.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewDisposeHandle
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.VideoView
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

class CameraViewDisposableEffect  (
    val analytics: Analytics,
    val multicamModel: MulticamModel,
    val cameraModel: CameraModel,
    val archiveStart: Long,
    val cameraTitle: String,
    val cameraAddress: String,
    val sessionStart: Long,
    val playerState: Player.State,
    val cameraEventsModel: CameraEventsModel,
    val smartType: AxxonNextEventSmartType,
    vlcView: VlcVideoView,
    exoView: ExoVideoView,
    val visibilityState: MutableState<*>,
    val lifecycleOwnerState: State<LifecycleOwner>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The views are stored widened to VideoView and cast back in invoke; the casts hold because
     * these vals are only set from the typed constructor parameters.
     */
    val vlcView: VideoView = vlcView
    val exoView: VideoView = exoView

    override fun invoke(
        p1: DisposableEffectScope
    ): DisposableEffectResult {
        analytics.screenShown("Camera")

        val defaultLifecycleObserver = MulticamLifecycleObserver(
            multicamModel,
            cameraModel,
            archiveStart,
            cameraTitle,
            cameraAddress,
            sessionStart,
            playerState,
            cameraEventsModel,
            smartType,
            vlcView as VlcVideoView,
            exoView as ExoVideoView,
            visibilityState,
        )

        // The owner state is read when the effect runs, so the observer attaches to whichever
        // owner is current then; the same State goes to the dispose handle.
        lifecycleOwnerState.value.lifecycle.addObserver(defaultLifecycleObserver)

        return CameraViewDisposeHandle (
            cameraTitle,
            vlcView,
            exoView,
            cameraModel,
            defaultLifecycleObserver,
            lifecycleOwnerState,
        )
    }

}
