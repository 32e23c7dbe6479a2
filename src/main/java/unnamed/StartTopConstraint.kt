/*
 * Constrain block placing the element's start at startReference's start and its top at
 * bottomReference's bottom, each separated by the theme margin Margin.m.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.pelrafen.an4.ui.utils.theme.Margin

class StartTopConstraint(private val startReference: ConstrainedLayoutReference, private val bottomReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startReference.start, Margin.m)
        scope.top.linkTo(bottomReference.bottom, Margin.m)
    }
}
