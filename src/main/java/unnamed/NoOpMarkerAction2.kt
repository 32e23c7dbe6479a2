/*
 * Marker callback that ignores the marker it receives and does nothing.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

object NoOpMarkerAction2 : (Marker) -> Unit {
    override fun invoke(it: Marker) {}
}
