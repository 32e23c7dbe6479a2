/*
 * NO_OP_MARKER is one shared instance with arity 1, so callers can reuse it instead of creating
 * new listeners.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

import kotlin.jvm.internal.Lambda

// Marker callback that does nothing.
class MarkerNoOpListener(arity: Int) : Lambda<Unit>(arity), (Marker) -> Unit {
    override fun invoke(p1: Marker) {
    }

    companion object {
        @JvmField val NO_OP_MARKER = MarkerNoOpListener(1)
    }
}
