/*
 * Chooses a float tween for each segment of a Boolean transition, based on its direction.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

// Shorter tween when the menu opens, longer one when it closes.
val DropdownMenuAnimationSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
    val animationSpec: FiniteAnimationSpec<Float> = if (false isTransitioningTo true) {
        // Only the false-to-true segment gets 30 ms.
        tween(
            durationMillis = 30
        )
    } else {
        // The 75 ms tween covers true-to-false and any segment whose two states are equal.
        tween(
            durationMillis = 75
        )
    }
    animationSpec
}
