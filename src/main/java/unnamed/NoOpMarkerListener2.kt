/*
 * A marker callback that does nothing; NOOP is one shared instance.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

class NoOpMarkerListener2 : Function1<Marker, Unit> {
    override fun invoke(it: Marker) = Unit

    companion object {
        val NOOP = NoOpMarkerListener2()
    }
}
