/*
 * Layout callback that records two centers each time it runs: the parent's size center into
 * centerState (IntOffset.Zero when there is no parent), and this node's bounds center in parent
 * coordinates into positionState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.center

internal class ClockTextPositionLambda(
    private val centerState: MutableState<IntOffset>,
    private val positionState: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val parentCoordinates = coordinates.parentCoordinates
        val center =
            if (parentCoordinates != null) {
                // Takes integer halves of the size, so a 201x100 parent gives (100, 50).
                parentCoordinates.size.center
            } else {
                IntOffset.Zero
            }
        centerState.value = center
        positionState.value = coordinates.boundsInParent().center
    }
}
