/*
 * Lays out children through the constraint Measurer: performMeasure first works out sizes from the
 * incoming constraints, the held constraint set and the chosen index, then the reported width and
 * height become this layout's size and performLayout places the same measurables.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer

/** Measures the children with the Measurer and places them from its result. */
class ConstraintMeasurePolicy(
    private val measurer: Measurer,
    private val constraints: ConstraintSetHolder,
    private val constraintSetIndex: Int,
    private val recomposeState: MutableState<Any?>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        boxConstraints: Constraints,
    ): MeasureResult {
        val layoutResult = measurer.performMeasure(
            boxConstraints,
            layoutDirection,
            constraints,
            measurables,
            constraintSetIndex,
            this,
        )
        // Read so that the layout is redone when this state changes.
        recomposeState.value
        // performLayout runs in the placement block, after performMeasure has run for these
        // measurables in the same pass, so the two calls must keep this order.
        return layout(layoutResult.width, layoutResult.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
