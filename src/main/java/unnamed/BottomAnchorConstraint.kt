/*
 * Constraint block that centres an element horizontally in its scope's parent and pins its bottom
 * to the given reference's bottom, with Margin.spacing between them.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.pelrafen.an4.ui.utils.theme.Margin

class BottomAnchorConstraint(
    val parentReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(other = scope.parent)
        scope.bottom.linkTo(
            anchor = parentReference.bottom,
            margin = Margin.spacing
        )
    }
}
