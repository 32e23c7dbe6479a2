/*
 * A suspend action that copies the map state's camera states onto the given GeoMap each time it is
 * invoked.
 */
package unnamed

import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.utils.map_utils.GeoMap

class CameraStatesSyncAction(
    private val map: GeoMap,
    private val state: MapState
) {
    suspend fun invoke() {
        map.setCameraStates(state.cameraStates)
    }
}
