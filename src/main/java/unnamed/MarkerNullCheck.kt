/*
 * Shared callback that takes a Marker and does nothing.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Lambda

object MarkerNullCheck : Lambda<Unit>(1), Function1<Marker, Unit> {
    override fun invoke(marker: Marker) = Unit
}
