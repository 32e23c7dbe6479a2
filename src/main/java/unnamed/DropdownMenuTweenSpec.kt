/*
 * Picks the timing for a boolean menu transition: a 30 ms tween when going from false to true and
 * a 75 ms tween for every other segment.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object DropdownMenuTweenSpec {
    val menuSpecProvider: @Composable (Transition.Segment<Boolean>) -> TweenSpec<Float> = { segment ->
        if (with(segment) { false isTransitioningTo true }) {
            tween(30)
        } else {
            tween(75)
        }
    }
}
