/*
 * Stateless setter that writes a float directly to the node's marker zIndex.
 */
package unnamed

import com.google.maps.android.compose.MarkerNode

object MarkerZIndexSetter : ((MarkerNode, Float) -> Unit) {
    override fun invoke(node: MarkerNode, value: Float) {
        node.marker.zIndex = value
    }
}
