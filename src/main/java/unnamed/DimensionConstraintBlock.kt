/*
 * Sets one dimension of a single ConstraintLayout element when invoked with the solver State. It
 * finds that element's constraints by the scope's id, turns the stored Dimension into a solver
 * dimension for that State, and assigns it as the height or the width depending on behavior.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.State

class DimensionConstraintBlock(
    val scope: ConstrainScope,
    val dimension: Dimension,
    val behavior: Int
) : (State) -> Unit {
    override fun invoke(state: State) {
        // 0 sets the height of the constrained element, any other value its width
        when (behavior) {
            0 -> {
                // The Dimension must be a DimensionDescription, because toSolverDimension is
                // called on it after the cast.
                state.constraints(scope.id)
                    .height((dimension as DimensionDescription).toSolverDimension(state))
            }

            else -> {
                state.constraints(scope.id)
                    .width((dimension as DimensionDescription).toSolverDimension(state))
            }
        }
    }

}
