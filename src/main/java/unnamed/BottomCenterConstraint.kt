/*
 * Centers a composable horizontally in its parent and pins its bottom to the parent's bottom,
 * inset by Margin.spacing.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import com.pelrafen.an4.ui.utils.theme.Margin

object BottomCenterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope): Unit = scope.run {
        centerHorizontallyTo(parent)

        bottom.linkTo(parent.bottom, Margin.spacing)

    }

}
