package unnamed

import com.google.android.gms.maps.model.Marker

import kotlin.jvm.internal.Lambda

// A second marker callback that does nothing.
class MarkerNoOpListenerAlt(arity: Int) : Lambda<Unit>(arity), (Marker) -> Unit {
    override fun invoke(p1: Marker) {
    }

    /**
     * A shared instance, so callers can reuse one listener instead of allocating a new one.
     */
    companion object {
        @JvmField val NO_OP_MARKER = MarkerNoOpListenerAlt(1)
    }
}
