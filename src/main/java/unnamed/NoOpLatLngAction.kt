/*
 * A one-argument LatLng callback that does nothing; the companion holds one shared instance.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Lambda

class NoOpLatLngAction(arity: Int) : Lambda<Unit>(arity), Function1<LatLng, Unit> {

    override fun invoke(it: LatLng) {
    }

    companion object {
        val instance = NoOpLatLngAction(1)
    }
}
