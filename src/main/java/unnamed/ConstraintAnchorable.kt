/*
 * Resolves the constraint reference used by horizontal anchoring. Tag 0 resolves to a
 * vertical-chain helper registered under the id. Tag 1 resolves to the id's plain constraint
 * reference. The two public constructors differ only in argument order, and that order selects the
 * tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.constraintlayout.compose.BaseHorizontalAnchorable
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State as CoreState

class ConstraintAnchorable private constructor(
    val tag: Int,
    val id: Any,
    index: Int,
    tasks: ArrayList<(State) -> Unit>
) : BaseHorizontalAnchorable(tasks, index) {

    constructor(tasks: ArrayList<(State) -> Unit>, id: Any, index: Int) : this(0, id, index, tasks)

    override fun getConstraintReference(state: State): ConstraintReference {
        when (tag) {

            0 -> {
                return state.helper(id, CoreState.Helper.VERTICAL_CHAIN)
            }

            else -> {
                return state.constraints(id)
            }
        }

    }

    constructor(id: Any, index: Int, tasks: ArrayList<(State) -> Unit>) : this(1, id, index, tasks)
}
