package unnamed

import com.google.maps.android.compose.PolygonNode

// Sets whether the node's polygon is drawn geodesic.
class PolygonGeodesicSetter : (PolygonNode, Boolean) -> Unit {
    override fun invoke(node: PolygonNode, value: Boolean) {
        node.polygon.isGeodesic = value
    }

    /**
     * One shared instance is enough because the setter holds no state.
     */
    companion object {
        val instance = PolygonGeodesicSetter()
    }
}
