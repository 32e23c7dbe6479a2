/*
 * Creates a Google Maps ground overlay from the stored settings and returns it wrapped in a
 * GroundOverlayNode together with the overlay callback. Invoking it builds GroundOverlayOptions
 * from every field, adds them to the map reachable through the applier and sets the tag on the
 * result. When no map or no overlay is available it throws instead of returning.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.position

class AddGroundOverlayAction(
  val applier: MapApplier?,
  val tag: Any?,
  val overlayCallback: Function1<GroundOverlay, Unit>,
  val anchor: Offset,
  val bearing: Float,
  val clickable: Boolean,
  val image: BitmapDescriptor,
  val position: GroundOverlayPosition,
  val transparency: Float,
  val visible: Boolean,
  val zIndex: Float,
) : Function0<GroundOverlayNode> {
  override operator fun invoke(): GroundOverlayNode {
    // A null applier and an applier without a map both end in the exception below, as does a null
    // result from addGroundOverlay.
    var googleMap = applier?.map
    if (googleMap != null) {
      val opt = GroundOverlayOptions()
      opt.anchor(anchor.x, anchor.y)
      opt.bearing(bearing)
      opt.clickable(clickable)
      opt.image(image)
      opt.position(position)
      opt.transparency(transparency)
      opt.visible(visible)
      opt.zIndex(zIndex)
      var overlay = googleMap.addGroundOverlay(opt)
      if (overlay != null) {
        overlay.tag = tag
        return GroundOverlayNode(overlay, overlayCallback)
      }
    }
    throw IllegalStateException("Error adding ground overlay")
  }
}
