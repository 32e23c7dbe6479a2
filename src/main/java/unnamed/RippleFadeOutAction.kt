/*
 * Suspends while animating the ripple animation's f to 0 with a linear 150 ms tween that has no
 * start delay.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope

internal class RippleFadeOutAction(private val animation: RippleAnimation) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.f.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 150,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
    }
}
