/*
 * Writes each reported layout coordinates into the MutableState held by a shared ref, replacing
 * the previous value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

class CoordinatesCaptor(
    private val target: Ref.ObjectRef<MutableState<LayoutCoordinates?>>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        target.element.value = coords
    }
}
