/*
 * Sets a map polyline node's drawing order by passing the given z-index to its polyline.
 */
package unnamed

import com.google.maps.android.compose.PolylineNode

@Suppress("ktlint", "detekt")
object PolylineZIndexSetter : Function2<PolylineNode, Float, Unit> {
    override fun invoke(node: PolylineNode, zIndex: Float) {
        @Suppress("ktlint", "detekt")
        node.polyline.setZIndex(zIndex)
    }
}
