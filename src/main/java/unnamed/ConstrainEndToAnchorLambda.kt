/*
 * Supplies a ConstraintLayout constraint block that centers the element vertically in the parent
 * and stretches it from the parent's start edge to the stored vertical anchor.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainEndToAnchorLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : Any(), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(this.parent)
            val startAnchor = start
            val parentStart = this.parent.start
            startAnchor.linkTo(parentStart)
            val endAnchor = end
            val anchor = this@ConstrainEndToAnchorLambda.anchor
            endAnchor.linkTo(anchor)
            // The width follows the gap between the two linked edges, so moving anchor resizes the
            // element.
            width = Dimension.fillToConstraints
        }
    }
}
