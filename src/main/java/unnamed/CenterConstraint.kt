/*
 * Constrain block that centers the constrained element on the given reference through centerTo,
 * for use inside a ConstraintLayout constrain call.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterConstraint(private val reference: ConstrainedLayoutReference, private val kind: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = when (kind) {
        0 -> scope.centerTo(reference)
        1 -> scope.centerTo(reference)
        else -> scope.centerTo(reference)
    }
}
