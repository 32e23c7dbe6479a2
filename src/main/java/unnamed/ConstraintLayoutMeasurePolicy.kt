/*
 * Measure policy for a constraint layout. It hands the children, the constraint set, the flags and
 * this measure scope to the measurer, which returns the layout size. It then places the children
 * with a placer built on that same measurer instance. Measuring always runs before the placement
 * block within a pass.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val flags: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        // The layout direction and the scope itself come from the receiver MeasureScope, so each
        // pass uses the current direction.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            flags,
            this
        )
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = ConstraintLayoutPlacer(
                measurer, measurables, 1
            )
        )
    }
}
