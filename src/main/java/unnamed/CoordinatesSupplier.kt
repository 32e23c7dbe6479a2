/*
 * Returns the possibly null layout coordinates held in whichever mutable state the shared
 * reference cell contains at the moment of the call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

class CoordinatesSupplier(val coordinatesReference: Ref.ObjectRef<MutableState<LayoutCoordinates?>>) : () -> LayoutCoordinates? {
    override fun invoke(): LayoutCoordinates? {
        return this.coordinatesReference.element.value;
    }
}
