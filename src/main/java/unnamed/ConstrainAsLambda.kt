package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Constraints that place the item after [previousRef] and pin it to the parent's bottom.
 */
class ConstrainAsLambda(
    private val previousRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The start edge follows the previous item's end with a Margin.m gap.
        scope.start.linkTo(
            anchor = previousRef.end,
            margin = Margin.m,
        )
        // The bottom edge is flush with the parent, and no top constraint is set, so the bottom
        // edge alone fixes the vertical position.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
        )
    }
}
