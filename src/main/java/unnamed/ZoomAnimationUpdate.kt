/*
 * Builds an animation callback that turns absolute scale values into relative zoom steps.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.TransformScope
import kotlin.jvm.internal.Ref

/**
 * For example, a previous scale of 2f and a value of 3f give transformBy(1.5f); a previous scale
 * of zero applies a factor of 1.
 */
fun zoomAnimationUpdate(
    previousScale: Ref.FloatRef,
    transformScope: TransformScope
): AnimationScope<Float, AnimationVector1D>.() -> Unit = {
    val scale = if (previousScale.element == 0f) 1f else value / previousScale.element
    transformScope.transformBy(scale)
    previousScale.element = value
}
