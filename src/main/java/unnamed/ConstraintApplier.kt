/*
 * Applies one of several fixed edits to a ConstraintLayout reference's constraints when invoked
 * with the layout State.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.State

class ConstraintApplier(
    val createRef: ConstrainScope,
    val id: Int
) :
    Function1<State, Unit> {
    override fun invoke(state: State) {
        // The id picks the edit: 0 clears all constraints, 1 only horizontal, 2 only vertical, and
        // 3 sets wrap-content size. Any other value sets every transform property to NaN.
        when (id) {
            1 -> {
                state.constraints(createRef.id).clearHorizontal()
            }
            2 -> {
                state.constraints(createRef.id).clearVertical()
            }
            3 -> {
                (Dimension.wrapContent as DimensionDescription).toSolverDimension(state).let {
                    state.constraints(createRef.id).width(it)
                        .height(it)
                }
            }
            0 -> {
                state.constraints(createRef.id).clear()
            }
            else -> {
                state.constraints(createRef.id).alpha(Float.NaN)
                    .scaleX(Float.NaN).scaleY(Float.NaN)
                    .rotationX(Float.NaN).rotationY(Float.NaN).rotationZ(Float.NaN)
                    .translationX(Float.NaN).translationY(Float.NaN).translationZ(Float.NaN)
                    .pivotX(Float.NaN).pivotY(Float.NaN)
            }
        }
    }
}
