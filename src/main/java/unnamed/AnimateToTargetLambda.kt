/*
 * Suspends while the holder's Animatable animates to the stored target value with the stored spec,
 * resuming once that animation ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

class AnimateToTargetLambda(
    private val holder: AnimatedValueHolder,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        holder.animatable.animateTo(
            targetValue,
            animationSpec
        )
    }
}
