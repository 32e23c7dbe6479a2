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
        // Index 1 is the second active camera. With only one active camera that one is used; with
        // none, first() throws, as does first() below when the camera has no streams.
        val camera = cameras.getOrNull(1) ?: cameras.first()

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
