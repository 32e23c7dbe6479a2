/*
 * Stateless singleton callback that replaces the holes of a map polygon node's polygon; each inner
 * LatLng list outlines one hole.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.PolygonNode

object PolygonHolesSetter : Function2<PolygonNode, List<List<LatLng>>, Unit> {
    override fun invoke(polygonNode: PolygonNode, newList: List<List<LatLng>>) {
        polygonNode.polygon.setHoles(newList)
    }
}
