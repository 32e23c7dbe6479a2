/*
 * Stores a measured size from layout coordinates into a shared float state: width for modes 0 and
 * 2, height for other modes, and a fixed 1.0 for mode 1.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class SlidingLayoutCoordinatesCallback(
    private val offsetState: MutableFloatState,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(coords: Any?) {
        when (mode) {
            0 -> {
                val width = (coords as LayoutCoordinates).size.width.toFloat()
                offsetState.floatValue = width
            }
            1 -> {
                // Mode 1 never casts coords, so only it accepts a null argument.
                offsetState.floatValue = 1.0f
            }
            2 -> {
                val width = (coords as LayoutCoordinates).size.width.toFloat()
                offsetState.floatValue = width
            }
            else -> {
                val height = (coords as LayoutCoordinates).size.height.toFloat()
                offsetState.floatValue = height
            }
        }
    }
}
