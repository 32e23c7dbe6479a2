/*
 * Places a ConstraintLayout item across the parent's full width, stretched between the bottom of
 * one reference and the top of another.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StackBetweenConstraints(
    val above: ConstrainedLayoutReference,
    val below: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(above.bottom)
        bottom.linkTo(below.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The height stretches to fill whatever gap the top and bottom links above leave.
        height = Dimension.fillToConstraints
    }
}
