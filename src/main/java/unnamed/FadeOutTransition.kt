/*
 * Provides a reusable AnimatedContent exit transition that fades content out over 700
 * milliseconds, whatever the transition scope passed in.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

import kotlin.jvm.internal.Lambda

/**
 * Called with the transition scope as its single argument, so the companion instance is created
 * with arity 1.
 */
class FadeOutTransition(arity: Int) : Lambda<ExitTransition>(arity), (AnimatedContentTransitionScope<*>) -> ExitTransition {
    companion object {
        val fadeOut = FadeOutTransition(1)
    }

    override fun invoke(value: AnimatedContentTransitionScope<*>): ExitTransition {
        return fadeOut(animationSpec = tween(700))
    }
}
