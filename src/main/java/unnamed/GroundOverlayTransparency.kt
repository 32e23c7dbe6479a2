/*
 * Setter lambda that copies a float onto the ground overlay's transparency.
 */
package unnamed

import com.google.maps.android.compose.GroundOverlayNode

val SET_TRANSPARENCY: GroundOverlayNode.(Float) -> Unit = {
    it.let { groundOverlay.transparency = it }
}
