package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element below [anchor], centered horizontally in the parent.
 */
internal class CenterBelowConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margin is used, and horizontal centering ignores it.
        scope.top.linkTo(anchor.bottom)
        scope.centerHorizontallyTo(scope.parent)
    }
}
