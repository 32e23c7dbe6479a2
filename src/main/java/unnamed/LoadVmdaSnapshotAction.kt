/*
 * Suspend action that picks a camera for the VMDA model and then loads its snapshot.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import kotlinx.coroutines.CoroutineScope

class LoadVmdaSnapshotAction(
    val eventsState: EventsState,
    val cameraId: String,
    val vmdaModel: VmdaModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no cameras, neither the camera id is set nor a snapshot loaded.
        if (eventsState.cameras.isEmpty()) return
        // A non-empty given id is used; otherwise the first camera in the list is.
        if (cameraId.isNotEmpty()) {
            vmdaModel.cameraId = cameraId
        } else {
            vmdaModel.cameraId = eventsState.cameras.first().id
        }
        // Runs only after the camera id is set, so the snapshot is loaded for that camera.
        vmdaModel.loadSnapshot()
    }
}
