/*
 * Wraps a float and a constraint scope as a callback that writes that float into a constraint
 * layout target, choosing the setting by mode.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.core.state.ConstraintReference

// mode 0 sets the alpha, 1 the horizontal chain weight, 2 the horizontal bias (mirrored in RTL),
// 3 the vertical bias, any other value the vertical chain weight
class ConstraintAdjustment(
    @JvmField val scope: ConstrainScope,
    @JvmField val value: Float,
    @JvmField val mode: Int,
) : (Any?) -> Unit {
    /**
     * The two-argument form fixes mode 2, the horizontal bias.
     */
    constructor(value: Float, scope: ConstrainScope) : this(scope, value, 2)

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a ConstraintReference and every other mode a State; a target of
                // another type throws ClassCastException.
                val reference = target as ConstraintReference
                // Alpha is left untouched while the scope is Invisible.
                if (scope.visibility != Visibility.Invisible) {
                    reference.alpha(value)
                }
            }
            1 -> (target as State).constraints(scope.id).setHorizontalChainWeight(value)
            2 -> {
                val state = target as State
                // Right-to-left layouts mirror the bias, so 0.2 becomes 0.8 and the element still
                // leans toward the start side.
                val bias = if (state.layoutDirection == LayoutDirection.Rtl) 1 - value else value
                state.constraints(scope.id).horizontalBias(bias)
            }
            3 -> (target as State).constraints(scope.id).verticalBias(value)
            else -> (target as State).constraints(scope.id).setVerticalChainWeight(value)
        }
    }
}
