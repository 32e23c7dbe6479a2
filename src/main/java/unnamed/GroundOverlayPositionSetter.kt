/*
 * Function object that applies a ground overlay position to the overlay held by a map compose
 * node.
 */
package unnamed

import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.GroundOverlayPosition

object GroundOverlayPositionSetter : (GroundOverlayNode, GroundOverlayPosition) -> Unit {
    override fun invoke(node: GroundOverlayNode, overlayPosition: GroundOverlayPosition) {
        node.groundOverlay.position(overlayPosition)
    }
}
