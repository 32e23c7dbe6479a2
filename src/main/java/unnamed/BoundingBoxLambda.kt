/*
 * Layout callback that records three values for a node: its measured size, its bounds in the
 * parent grown by padding on every side, and an offset that would centre an item of this size
 * inside those bounds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.unit.IntSize

class BoundingBoxLambda(
    private val padding: Float,
    private val sizeState: MutableState<IntSize>,
    private val boundsState: MutableState<Rect>,
    private val centerState: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val size = coordinates.size
        sizeState.value = size
        val center = Offset(
            x = size.width.toFloat(),
            y = size.height.toFloat(),
        ) / 2f
        boundsState.value = coordinates.boundsInParent().inflate(padding)
        // This reads back the inflated bounds written just above and subtracts half the size, so
        // bounds centred at (100, 60) with size 40×20 give (80, 50).
        centerState.value = boundsState.value.center - center
    }
}
