/*
 * Adapts a BoundsAnimation into a function from a transition segment to a Rect animation spec,
 * returning the same animationSpec for every segment.
 */
package unnamed

import androidx.compose.animation.BoundsAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.geometry.Rect

internal class BoundsAnimationSpecProvider(private val animation: BoundsAnimation) :
	(Transition.Segment<*>) -> FiniteAnimationSpec<Rect> {

	override fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Rect> {
		return animation.animationSpec
	}
}
