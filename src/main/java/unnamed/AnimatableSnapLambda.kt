/*
 * Stops any running animation, then stores the value returned by a(value) as both the current
 * state and the target, so nothing keeps animating toward an older target.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

suspend fun snapAnimatable(animatable: Animatable<Any?, AnimationVector>, value: Any?) {
            animatable.endAnimation()
            val target = animatable.a(value)
            animatable.internalState.value = target
            animatable.targetValue = target
        }
