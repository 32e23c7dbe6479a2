/*
 * Suspends while animating this float Animatable to the target value over a 1000 ms tween.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.AnimateToValue(value: Float) {
    animateTo(value, tween(1000))
}
