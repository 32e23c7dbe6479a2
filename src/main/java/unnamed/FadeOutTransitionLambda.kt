package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Supplies an exit transition that fades content out over a 700 ms tween, whatever the transition
 * scope.
 */
private object FadeOutTransitionLambda : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<*>): ExitTransition = fadeOut(animationSpec = tween(700))
}
