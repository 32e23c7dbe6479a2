/*
 * Marker callback that ignores every marker, and instance is one shared, reusable copy of it.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

class MarkerIgnoreListener : (Marker) -> Unit {

    companion object {
        val instance = MarkerIgnoreListener()
    }

    override fun invoke(marker: Marker) {
        // do nothing
    }
}
