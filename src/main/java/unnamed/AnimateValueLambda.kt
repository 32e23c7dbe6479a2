/*
 * Animates only when the value differs from the current target, then reports the final value to
 * the optional end callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State

suspend fun <T, V : AnimationVector> AnimateValueLambda(
    value: T,
    animatable: Animatable<T, V>,
    animationSpec: State<AnimationSpec<T>>,
    onAnimationEnd: State<((T) -> Unit)?>
) {
    if (value != animatable.targetValue) {
        animatable.animateTo(value, animationSpec.value)
        // Skipped when the animation is cancelled, because animateTo then throws.
        onAnimationEnd.value?.invoke(animatable.value)
    }
}
