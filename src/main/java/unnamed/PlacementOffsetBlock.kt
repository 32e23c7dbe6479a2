/*
 * Places a measured child offset by start and top insets, converting each from Dp to whole pixels
 * with the measure scope's density.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

internal class PlacementOffsetBlock(
    private val offsetState: PaddingModifierNode,
    private val placeable: Placeable,
    private val measureScope: MeasureScope
) : Function1<PlacementScope, Unit> {
    override operator fun invoke(scope: PlacementScope) {
        // When enabled, placeRelative mirrors x in right-to-left layouts. Otherwise place measures
        // x from the left edge every time. For example, a 4 dp start inset at density 2 becomes 8
        // px in both cases.
        if (this.offsetState.enabled) {
            scope.placeRelative(
                placeable = this.placeable,
                x = with(this.measureScope) { offsetState.startInset.roundToPx() },
                y = with(this.measureScope) { offsetState.topInset.roundToPx() }
            )
        } else {
            scope.place(
                placeable = this.placeable,
                x = with(this.measureScope) { offsetState.startInset.roundToPx() },
                y = with(this.measureScope) { offsetState.topInset.roundToPx() }
            )
        }
    }
}
