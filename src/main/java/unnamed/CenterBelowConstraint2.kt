/*
 * Constraint block that centres an element horizontally on a reference, aligns their bottom edges
 * and stretches the element's width to the horizontal constraints.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CenterBelowConstraint2(
    private val constrainedLayoutReference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.centerHorizontallyTo(constrainedLayoutReference)
        p1.bottom.linkTo(constrainedLayoutReference.bottom)
        // fillToConstraints gives the element the width between its horizontal anchors, which here
        // is the reference's width.
        p1.width = Dimension.fillToConstraints
    }
}
