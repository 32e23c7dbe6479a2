/*
 * Bundles a measured child with the size of its box into a placement function. When a layout's
 * placement pass invokes it, it passes the child to placeInBox, which positions it within width by
 * height using the policy's alignment and the measure scope's layout direction.
 */
package unnamed

import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

private class BoxPlacementBlock(
    private val placeable: Placeable,
    private val measurable: Measurable,
    private val measureScope: MeasureScope,
    private val width: Int,
    private val height: Int,
    private val alignmentSource: BoxAlignmentPolicy,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * The alignment and layout direction are read here, when placement runs, rather than when the
     * object is built.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeInBox(
            placementScope = placementScope,
            placeable = placeable,
            measurable = measurable,
            layoutDirection = measureScope.layoutDirection,
            boxWidth = width,
            boxHeight = height,
            alignment = alignmentSource.alignment
        )
    }
}
