/*
 * Chooses the float tween for a Boolean transition. The false-to-true change is slower and
 * delayed, and any other change is quick.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
internal fun TabTransitionSpecLambda(segment: Transition.Segment<Boolean>): TweenSpec<Float> {
    // Example: false to true waits 100 ms, then runs 150 ms, ending 250 ms in. True to false ends
    // after 100 ms.
    return if (with(segment) { false isTransitioningTo true }) {
        tween<Float>(
            durationMillis = 150,
            delayMillis = 100,
            easing = LinearEasing
        )
    } else {
        tween<Float>(
            durationMillis = 100,
            easing = LinearEasing
        )
    }
}
