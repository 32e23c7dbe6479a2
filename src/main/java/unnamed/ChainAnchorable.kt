/*
 * Supplies a vertical anchor whose ConstraintReference is chosen by kind; the two public
 * constructors differ only in argument order, which is what selects the kind.
 */
package unnamed

import androidx.constraintlayout.compose.BaseVerticalAnchorable
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference

/**
 * Kind 0 resolves [referenceId] as a horizontal chain helper, kind 1 as plain constraints.
 */
class ChainAnchorable private constructor(
    tasks: ArrayList<(State) -> Unit>,
    val referenceId: Any,
    index: Int,
    val kind: Int,
) : BaseVerticalAnchorable(tasks, index) {

    /**
     * Arguments in tasks-first order give kind 0.
     */
    constructor(tasks: ArrayList<(State) -> Unit>, referenceId: Any, index: Int) :
        this(tasks, referenceId, index, 0)

    /**
     * Arguments in referenceId-first order give kind 1.
     */
    constructor(referenceId: Any, index: Int, tasks: ArrayList<(State) -> Unit>) :
        this(tasks, referenceId, index, 1)

    override fun getConstraintReference(state: State): ConstraintReference {
        return when (kind) {
            0 -> state.helper(
                referenceId,
                androidx.constraintlayout.core.state.State.Helper.HORIZONTAL_CHAIN
            )

            else -> state.constraints(referenceId)
        }
    }
}
