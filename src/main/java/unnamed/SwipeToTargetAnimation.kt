/*
 * Drag action that animates from the float read from state.g to targetValue, marking the swipeable
 * state as animating for the whole run.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState
import kotlin.jvm.internal.Ref

class SwipeToTargetAnimation(
    private val state: SwipeableState<*>,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec<Float>
) : suspend (DragScope) -> Unit {
    override suspend fun invoke(scope: DragScope) {
        val originalValue = state.g.floatValue
        // The finally block resets state.h to null and clears the running flag, even when the
        // animation is cancelled.
        state.h.value = targetValue
        state.isAnimationRunning = true
        try {
            val animatable = Animatable(originalValue)
            animatable.animateTo(
                targetValue = targetValue,
                animationSpec = animationSpec,
                block = DragScopeAnimationBlock(scope, Ref.FloatRef().apply { element = originalValue })
            )
        } finally {
            state.h.value = null
            state.isAnimationRunning = false
        }
    }
}
