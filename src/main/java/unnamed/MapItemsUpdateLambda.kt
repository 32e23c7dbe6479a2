/*
 * Pushes the state's current items and camera id into the GeoMap.
 */
package unnamed

import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.utils.map_utils.GeoMap

class MapItemsUpdateLambda(private val map: GeoMap, private val state: MapState) {

    fun invoke() =
        map.setItems(state.items, state.cameraId)
}
