/*
 * Fades the alpha to fully opaque or fully transparent, depending on btnAlpha, and then notifies
 * the caller.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animatedToggleAction(
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    btnAlpha: Boolean,
    animationSpec: AnimationSpec<Float>,
    onChange: () -> Unit
) {
    alphaAnimatable.animateTo(
        targetValue = if (btnAlpha) 1f else 0f,
        animationSpec = animationSpec
    )
    // This runs only after animateTo has returned, so a cancelled animation never reaches the
    // callback.
    onChange()
}
