/*
 * Measures one child and reports its measured size to the layout. The exception is the lookahead
 * pass, where the reported size is zero if the selector rejects the transition's target state.
 * Placement is handed to PlaceableLambda2 with the measured placeable.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class AnimatedSizeMeasurePolicy(
    private val sizeSelector: (Any?) -> Boolean,
    private val transition: Transition<Any?>,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Only lookahead checks the target state, so the main pass always reports the child's
        // measured width and height.
        val size = if (scope.isLookingAhead) {
            if (!sizeSelector(transition.targetState)) IntSize.Zero else IntSize(placeable.width, placeable.height)
        } else {
            IntSize(placeable.width, placeable.height)
        }
        return scope.layout(size.width, size.height, placementBlock = PlaceableLambda2(placeable))
    }
}
