/*
 * Update callback that replaces the image of the Maps GroundOverlay held by a GroundOverlayNode
 * with the given BitmapDescriptor.
 */
package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.GroundOverlayNode

object GroundOverlayImageSetter : (GroundOverlayNode, BitmapDescriptor) -> Unit {
    override fun invoke(groundOverlay: GroundOverlayNode, descriptor: BitmapDescriptor) {
        val groundOverlay = groundOverlay.groundOverlay
        groundOverlay.setImage(descriptor)
    }
}
