/*
 * Supplies the same 700 ms fade-in enter transition in two forms: as an extension lambda value and
 * as an object that implements the matching function type. Each call builds a new transition.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

val fadeInTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition =
    { fadeIn(animationSpec = tween(700)) }

object FadeInTransition : ((AnimatedContentTransitionScope<*>) -> EnterTransition) {

    override fun invoke(scope: (AnimatedContentTransitionScope<*>)): EnterTransition {
        return fadeIn(animationSpec = tween(700))
    }
}
