/*
 * Animates the ripple animation's g value up to 1 when run as a suspend block.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope

class RippleFadeInAnimation(private val animation: RippleAnimation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tweens from the current value to 1f over 225 ms with FastOutSlowInEasing and suspends
        // until the tween finishes or is cancelled.
        animation.g.animateTo(
            targetValue = 1f,
            animationSpec = tween(225, easing = FastOutSlowInEasing)
        )
    }
}
