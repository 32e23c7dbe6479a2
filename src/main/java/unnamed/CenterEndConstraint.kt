/*
 * Constraint block that centres a composable vertically in its parent and links its end to the
 * parent's end, with margin Margin.t.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import com.pelrafen.an4.ui.utils.theme.Margin

internal object CenterEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerVerticallyTo(parent)
        end.linkTo(parent.end, margin = Margin.t)
    }

}
