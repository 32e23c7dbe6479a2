package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun animatePressScale(animatable: Animatable<Float, AnimationVector1D>, isPressed: Boolean, animationSpec: AnimationSpec<Float>) {
    // Pressed animates to full scale 1f; released shrinks to 0.8f.
    val targetValue = if (isPressed) 1f else 0.8f
    animatable.animateTo(targetValue, animationSpec)
}
