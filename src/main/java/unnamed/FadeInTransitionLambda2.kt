/*
 * Provides one shared enter transition that fades animated content in over 700 milliseconds,
 * whatever the transition scope; the private constructor leaves instance as the only object.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

class FadeInTransitionLambda2 private constructor(): (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        fadeIn(
            animationSpec = tween(700),
        )

    companion object {
        val instance = FadeInTransitionLambda2()
    }
}
