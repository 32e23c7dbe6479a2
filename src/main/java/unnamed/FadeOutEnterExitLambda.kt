/*
 * Returns a fade to alpha 0 for AnimatedContent exits with the default tween easing; the scope
 * argument is unused, so one shared instance serves every call.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/** Exit transition that fades out over 700 ms. */
class FadeOutEnterExitLambda : (AnimatedContentTransitionScope<*>) -> ExitTransition {
	companion object {
		/**
		 * Exposed as a static field on the class.
		 */
		@JvmField
		val INSTANCE = FadeOutEnterExitLambda()
	}

	override fun invoke(p1: AnimatedContentTransitionScope<*>): ExitTransition {
		return fadeOut(
			animationSpec = tween(
				durationMillis = 700,
			),
			targetAlpha = 0f,
		)
	}
}
