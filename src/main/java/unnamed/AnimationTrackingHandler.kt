/*
 * Dispatches each object it is invoked with to one tracking method of the preview animation clock.
 * The method is chosen by the fixed mode integer given at construction. Each call gets the clock
 * by invoking search.a, then casts both the clock and the argument to the types that method
 * expects.
 */
package unnamed

import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock

internal class AnimationTrackingHandler(
    private val search: AnimationSearch,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            // Modes 0 to 2 cast the argument to Transition, and mode 1 also passes search.b_2.
            // Mode 3 passes the argument uncast. Any mode outside 0 to 4 falls through to decay
            // tracking, so an argument of another type makes the cast throw.
            0 -> (search.a.invoke() as PreviewAnimationClock)
                .trackAnimatedContent(it as Transition<*>)
            1 -> (search.a.invoke() as PreviewAnimationClock)
                .trackAnimatedVisibility(it as Transition<*>, search.b_2)
            2 -> (search.a.invoke() as PreviewAnimationClock).trackTransition(it as Transition<*>)
            3 -> (search.a.invoke() as PreviewAnimationClock).trackAnimateContentSize(it)
            4 -> (search.a.invoke() as PreviewAnimationClock)
                .trackTargetBasedAnimations(it as TargetBasedAnimation<*, *>)
            else -> (search.a.invoke() as PreviewAnimationClock)
                .trackDecayAnimations(it as DecayAnimation<*, *>)
        }
    }
}
