/*
 * Supplies an enter transition for animated content: whatever the scope holds, the incoming
 * content fades in over 700 ms using tween's default easing.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween

object FadeInTransitionLambda : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
