/*
 * Writes a bearing value onto the ground overlay held by a map GroundOverlayNode.
 */
package unnamed

import com.google.maps.android.compose.GroundOverlayNode

object GroundOverlayBearingSetter : (GroundOverlayNode, Float) -> Unit {

    override operator fun invoke(node: GroundOverlayNode, value: Float) {
        node.groundOverlay.bearing = value
    }
}
