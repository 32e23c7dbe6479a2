package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

object FadeInTransition : ((AnimatedContentTransitionScope<*>) -> EnterTransition) {

    override fun invoke(scope: (AnimatedContentTransitionScope<*>)): EnterTransition {
        // The scope is ignored: every content change fades in over 700 milliseconds.
        return fadeIn(animationSpec = tween(700))
    }
}
