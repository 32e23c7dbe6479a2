/*
 * Ties a camera screen to a lifecycle owner by forwarding its lifecycle events to the camera and
 * camera-events models. On create, the camera model is started with the fixed start time, name,
 * URL, archive duration and player state, together with the ids of the cameras active at that
 * moment. Then the events model is initialised. Start and stop are passed to the camera model, and
 * stop also halts both video views. Destroy tears the camera model down and cancels the events
 * model, while resume clears the playing flag; pause and any other events are ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import timber.log.Timber

class MulticamLifecycleObserver(
    private val multicamModel: MulticamModel,
    private val cameraModel: CameraModel,
    private val startTime: Long,
    private val cameraName: String,
    private val cameraUrl: String,
    private val archiveDuration: Long,
    private val playerState: Player.State,
    private val eventsModel: CameraEventsModel,
    private val smartType: AxxonNextEventSmartType,

    private val vlcView: VlcVideoView,
    private val exoView: ExoVideoView,

    private val playingState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.d("feix lifecycle event: ${event.name}")
        when(event) {
            Lifecycle.Event.ON_START -> cameraModel.onLifecycleStart()

            Lifecycle.Event.ON_STOP -> {
                cameraModel.onLifecycleStop()
                vlcView.stop()
                exoView.stop()
            }

            Lifecycle.Event.ON_CREATE -> {
                // The active camera ids are read once, when the owner is created, so later
                // activation changes do not reach this call.
                cameraModel.start(
                    startTime,
                    cameraName,
                    cameraUrl,
                    multicamModel.cameraItems
                        .toList()
                        .filter { it.active }
                        .map { it.cameraId },
                    archiveDuration,
                    playerState
                )

                // Runs after the camera model has started, using the same start time and camera
                // name.
                eventsModel.init(startTime, cameraName, smartType)
            }

            Lifecycle.Event.ON_DESTROY -> {
                cameraModel.onLifecycleDestroy()
                eventsModel.cancel()
            }

            Lifecycle.Event.ON_RESUME -> {
                // Each resume sets the flag to false, so playback shows as stopped until something
                // sets it again.
                playingState.value = false
            }

            else -> Unit
        }
    }

}
