/*
 * Copies the map state's source onto the given map through setSource.
 */
package unnamed

import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.utils.map_utils.GeoMap

suspend fun setMapSource(geoMap: GeoMap, parametersMapState: MapState) {
    geoMap.setSource(parametersMapState.source)
}
