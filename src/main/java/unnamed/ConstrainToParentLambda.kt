/*
 * Links the receiving composable's top, start and end to the parent's, leaving its bottom
 * unconstrained.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
