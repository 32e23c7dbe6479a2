/*
 * Stores any tag object on a polyline node's map polyline, and exposes one shared instance through
 * the companion object.
 */
package unnamed

import com.google.maps.android.compose.PolylineNode

class PolylineTagSetter : Function2<PolylineNode, Any?, Unit> {
    override fun invoke(node: PolylineNode, tag: Any?) {
        node.polyline.tag = tag
    }

    companion object {
        val instance = PolylineTagSetter()
    }
}
