/*
 * Measures and places children by interpolating between a start and an end ConstraintSet through a
 * MotionMeasurer. The current progress is read from state on each measure pass.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.Transition

class TransitionMeasurePolicy(
    val states: MotionMeasurer,
    val startSet: ConstraintSet,
    val endSet: ConstraintSet,
    val transition: Transition,
    val progress: Int,
    val progressState: MutableState<Float>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val layoutDirection = layoutDirection
        // Reading the state's value inside measure ties this layout to that state, so any change
        // to the value triggers a new measure. The local variable shadows the property.
        val progressState = progressState.value

        // The interpolated measure decides the layout's width and height. Placement later goes
        // back through the same states object, so both calls share it and must run in this order.
        val size = states
            .performInterpolationMeasure(
                constraints,
                layoutDirection,
                startSet,
                endSet,
                transition,
                measurables,
                progress,
                progressState,
                this,
            )

        return layout(size.width, size.height) {
            with(states) {
                performLayout(measurables)
            }
        }
    }
}
