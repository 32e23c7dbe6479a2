/*
 * Marker click callback that does nothing; IGNORE is the shared instance to reuse.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

class IgnoreMarkerClickLambda : Function1<Marker, Unit> {
    override operator fun invoke(p1: Marker) {
    }

    companion object {
        val IGNORE = IgnoreMarkerClickLambda()
    }
}
