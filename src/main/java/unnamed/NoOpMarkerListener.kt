/*
 * Map marker callback that does nothing with any marker.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

object NoOpMarkerListener : (Marker) -> Unit {
    override fun invoke(marker: Marker) {}
}
