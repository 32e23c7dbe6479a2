/*
 * Supplies a marker callback that ignores its marker, with one shared instance kept for reuse.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Lambda

/** Marker callback that does nothing. */
class NoOpMarkerAction(arity: Int) : (Marker) -> Unit, Lambda<Unit>(arity) {
    override fun invoke(marker: Marker) {}

    companion object {
        /**
         * Arity 1 matches the single Marker parameter.
         */
        val NO_OP: NoOpMarkerAction = NoOpMarkerAction(1)
    }
}
