/*
 * Replaces a map polyline's points with the given LatLng list, acting as a node property updater.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.PolylineNode

public object PolylinePointsSetter : Function2<PolylineNode, List<LatLng>, Unit> {
    override operator fun invoke(p0: PolylineNode, p1: List<LatLng>) {
        p0.polyline.points = p1
    }
}
