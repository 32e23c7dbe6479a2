/*
 * Copies new cluster items into the maps state, clears loading and keeps the camera choice.
 */
package unnamed

import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.map_utils.CameraClusterItem

class MapsStateUpdateLambda(private val model: MapsModel, private val cameraId: String) {

    suspend fun invoke(clusterItems: List<CameraClusterItem>) {
        // If state.value is null, liveState becomes null. An empty cameraId keeps the previous one
        // or falls back to "". Example: an empty list sets isEmpty to true.
        model.liveState.value = model.state.value?.copy(items = clusterItems,
            isLoading = false,
            cameraId = if (cameraId.isNotEmpty()) cameraId else model.state.value?.cameraId ?: "",
            isEmpty = clusterItems.isEmpty())
    }
}
