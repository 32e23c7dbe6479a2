/*
 * Builds a lazy-layout measure result whose size is the given size plus fixed x and y offsets,
 * limited by the stored constraints.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

internal class ItemMeasureLayout(
    private val measureScope: LazyLayoutMeasureScope,
    private val constraints: Constraints,
    private val xOffset: Int,
    private val yOffset: Int
) {
    operator fun invoke(width: Int, height: Int, placement: Placeable.PlacementScope.() -> Unit): MeasureResult {
        // For example, a width of 100 with an xOffset of 16 asks for 116, and a maxWidth of 110
        // turns that into 110; no alignment lines are reported.
        return measureScope.layout(
            width = constraints.constrainWidth(width + xOffset),
            height = constraints.constrainHeight(height + yOffset),
            alignmentLines = emptyMap(),
            placementBlock = placement
        )
    }
}
