/*
 * Copies a camera's access rights, keyframes setting, player options and archive and stream
 * availability into the model's view state and timeline state when run as a coroutine block. Both
 * writes call copy on the current value, so a state that is still null stays null.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.vlc.RotationAngle
import kotlinx.coroutines.CoroutineScope

/**
 * Updates [model] state.
 */
internal class CameraStateUpdater(
    private val model: CameraModel,
    private val camera: Camera,
    private val client: Client,
    private val rotationAngle: RotationAngle?,
    private val playerMethod: Player.Method?,
    private val extraItems: List<Player.Method>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Keyframes are read from prefs only when the server isAxxonNext; any other server stores
        // null.
        model._state.value = model.state.value?.copy(
            rotationAngle = rotationAngle,
            accessLive = camera.access.canSeeLive(),
            accessArchive = camera.access.canSeeArchive(),
            keyframes = if (client.server.isAxxonNext) model.prefs.getKeyframes() else null,
            playMethod = playerMethod,
            playMethods = extraItems,
        )

        // hasLive is true when the camera has at least one stream, or when the server isIntellect
        // even with no streams.
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            archiveLoading = if (camera.archives.isEmpty()) {
                // A camera with no archives gets Empty loading at once; otherwise loading starts
                // as Idle.
                Loading.Empty
            } else {
                Loading.Idle
            },
            accessLive = camera.access.canSeeLive(),
            accessArchive = camera.access.canSeeArchive(),
            hasLive = camera.streams.isNotEmpty() || client.server.isIntellect,
            hasArchive = camera.archives.isNotEmpty(),
        )
    }
}
