/*
 * Supplies one shared exit transition that fades content out over 700 ms with no delay.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

internal class FadeOutTransitionLambda3 : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        // The scope is ignored, so every content change gets the same fade.
        return fadeOut(tween(durationMillis = 700, delayMillis = 0))
    }

    companion object {
        /**
         * A single instance is enough because the class holds no state.
         */
        val FADE_OUT: FadeOutTransitionLambda3 = FadeOutTransitionLambda3()
    }
}
