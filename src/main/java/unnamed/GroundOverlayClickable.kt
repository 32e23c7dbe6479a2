/*
 * Lambda that sets whether the ground overlay held by a map node is clickable.
 */
package unnamed

import com.google.maps.android.compose.GroundOverlayNode

val `GroundOverlayClickable`: (GroundOverlayNode, Boolean) -> Unit = { groundOverlayNode, isClickable ->
    groundOverlayNode.groundOverlay.setClickable(isClickable)
}
