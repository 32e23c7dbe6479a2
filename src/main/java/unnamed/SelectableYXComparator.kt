/*
 * Compares selectables by their position inside one shared set of layout coordinates, top to
 * bottom and then left to right.
 */
package unnamed

import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Orders selectables by their position in the given coordinates: first by y, then by x.
class SelectableYXComparator(private val coordinates: LayoutCoordinates) : (Selectable, Selectable) -> Int {
    override fun invoke(first: Selectable, second: Selectable): Int {
        val firstCoordinates = first.layoutCoordinates
        val secondCoordinates = second.layoutCoordinates

        // A selectable without layout coordinates is placed at the origin.
        val positionA = if (firstCoordinates != null) {
            coordinates.localPositionOf(firstCoordinates, Offset.Zero)
        } else {
            Offset.Zero
        }

        val positionB = if (secondCoordinates != null) {
            coordinates.localPositionOf(secondCoordinates, Offset.Zero)
        } else {
            Offset.Zero
        }

        // Y decides first and x only breaks exact ties: (10, 5) sorts before (2, 8) because 5 is
        // less than 8.
        return if (positionA.y == positionB.y) {
            positionA.x.compareTo(positionB.x)
        } else {
            positionA.y.compareTo(positionB.y)
        }
    }
}
