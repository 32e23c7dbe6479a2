package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.debug.DebugModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class DebugCameraLoader(
    private val model: DebugModel
) : suspend (Client) -> Unit {

    override suspend fun invoke(client: Client) {
        val cameras = client.configuration().cameras().filter { it.active }
        // Index 1 is the second active camera. With fewer than two active cameras this throws
        // IndexOutOfBoundsException, and first() below throws when that camera has no streams.
        val camera = cameras[1]

        model.stream = camera.streams.first()
        model.streamUrl = client.mediaUrl().liveH264(camera.id)
        Timber.d(model.streamUrl)
        model.authHeader = client.server.basicAuthHeader.trim()
        // If the state holds null, ?.copy yields null and the state stays null.
        model._state.value = model.state.value?.copy(
            serverId = client.server.id,
            cameraId = model.stream,
            loading = Loading.Success()
        )
    }
}
