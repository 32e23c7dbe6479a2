/*
 * Exit transition for animated content that fades the outgoing content out over 700 ms and ignores
 * the transition scope.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

object FadeOutTransitionLambda2 : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<*>
    ): ExitTransition {
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
