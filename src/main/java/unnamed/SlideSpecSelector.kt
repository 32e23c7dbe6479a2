/*
 * Picks the animation spec for a slide offset from the current enter/exit segment. Entering uses
 * the enter transition's slide spec and exiting uses the exit's; any other segment, or a missing
 * slide, falls back to c.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.c
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.unit.IntOffset

class SlideSpecSelector(val transitionHolder: EnterExitHost) : Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<IntOffset>> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<IntOffset> {
        return when {
            // isTransitioningTo matches the exact initial and target states, so a segment such as
            // Visible to Visible falls to the else branch.
            with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible } ->
                transitionHolder.enter.data.slide?.animationSpec ?: c

            with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit } ->
                transitionHolder.exit.data.slide?.animationSpec ?: c

            else -> c
        }
    }
}
