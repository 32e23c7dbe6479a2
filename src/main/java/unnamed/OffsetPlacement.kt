/*
 * Places a measured child shifted right by a Dp offset, at zero vertical offset. The offset is
 * rounded to whole pixels with the measure scope's density on every placement.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class OffsetPlacement(
    private val placeable: Placeable,
    private val scope: MeasureScope,
    private val offsetDp: Dp
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val pxOffset = with(this.scope) {
            offsetDp.roundToPx()
        }
        with(scope) {
            placeable.place(pxOffset, 0)
        }
    }
}
