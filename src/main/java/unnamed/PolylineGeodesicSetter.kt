/*
 * Updater that writes the geodesic flag straight onto the node's polyline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.maps.android.compose.PolylineNode

object PolylineGeodesicSetter : (PolylineNode, Boolean) -> Unit {

    override fun invoke(node: PolylineNode, value: Boolean) {
        node.polyline.isGeodesic = value
    }
}
