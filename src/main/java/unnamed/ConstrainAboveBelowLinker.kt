/*
 * Constraint block that centers a composable horizontally in its parent and spans it vertically
 * from the bottom of the reference above to the parent's bottom.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAboveBelowLinker(val above: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.top.linkTo(above.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
