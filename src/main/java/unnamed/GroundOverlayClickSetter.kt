package unnamed

import com.google.android.gms.maps.model.GroundOverlay
import com.google.maps.android.compose.GroundOverlayNode

/**
 * A [Function2] that sets the [GroundOverlayNode.onGroundOverlayClick] handler.
 *
 * @see [GroundOverlayNode]
 */
object GroundOverlayClickSetter :
    (GroundOverlayNode, ((GroundOverlay) -> Unit)) -> Unit {
    override fun invoke(node: GroundOverlayNode, fn: (GroundOverlay) -> Unit) {
        // Assignment replaces any earlier handler, so the node keeps only the last one set.
        node.onGroundOverlayClick = fn
    }
}
