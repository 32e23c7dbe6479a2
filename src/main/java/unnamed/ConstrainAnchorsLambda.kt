package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Lambda that links the receiver [ConstrainScope]'s `top` and `start`
 * to the target's `top` and `start` with the [Margin.t] margin.
 */
class ConstrainAnchorsLambda(
    val target: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * Pins this element to the target's top-start corner, inset by the same Margin.t on both axes.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(target.top, margin = Margin.t)
        scope.start.linkTo(target.start, margin = Margin.t)
    }
}
