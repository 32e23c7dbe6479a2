/*
 * Sets the given value as the tag of the node's map polygon.
 */
package unnamed

import com.google.maps.android.compose.PolygonNode

object PolygonTagSetter : (PolygonNode, Any?) -> Unit {
    override fun invoke(p1: PolygonNode, p2: Any?) {
        p1.polygon.tag = p2
    }
}
