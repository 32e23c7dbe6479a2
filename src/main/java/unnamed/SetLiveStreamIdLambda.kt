/*
 * Fetches the camera's feature record by server id and camera id, sets its liveStreamId to the
 * chosen stream item's id, and stores it back through put.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.StreamItem
import kotlinx.coroutines.CoroutineScope

class SetLiveStreamIdLambda(val client: Client, val camera: Camera, val cameraModel: CameraModel, val streamItem: StreamItem) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        // put receives the same object that get returned, after liveStreamId has been changed.
        cameraModel.features.get(client.server.id, camera.id).apply { liveStreamId = streamItem.id }.also { cameraModel.features.put(it) }
    }
}
