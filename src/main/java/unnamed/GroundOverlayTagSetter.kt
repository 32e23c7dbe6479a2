/*
 * Stores any value, null included, as the tag of the ground overlay held by a map node.
 */
package unnamed

import com.google.maps.android.compose.GroundOverlayNode

@Suppress("FunctionName")
object GroundOverlayTagSetter : (GroundOverlayNode, Any?) -> Unit {
    override fun invoke(groundOverlayNode: GroundOverlayNode, tag: Any?) {
        groundOverlayNode.groundOverlay.tag = tag
    }
}
