/*
 * Marker click handler that ignores the clicked marker and does nothing.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

object MarkerClickIgnore : (Marker) -> Unit {
    override fun invoke(marker: Marker) = Unit
}
