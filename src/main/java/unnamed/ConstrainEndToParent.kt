/*
 * Constraint block that links the element's end to the start of the given reference and its bottom
 * to the parent's bottom.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndToParent(private val layoutReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(layoutReference.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
