package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun animatePressScale(animatable: Animatable<Float, AnimationVector1D>, isPressed: Boolean, animationSpec: AnimationSpec<Float>) {
    // Pressed shrinks to 0.8f; released animates back to full scale 1f.
    val targetValue = if (isPressed) 0.8f else 1f
    animatable.animateTo(targetValue, animationSpec)
}
