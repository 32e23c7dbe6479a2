/*
 * Per-call frame handler whose captured initial value, velocity, state, max velocity and onFrame
 * feed one fresh scope each time it runs; that scope goes through b before the shared scopeRef is
 * updated, so scopeRef always ends up holding the scope of the most recent call that finished.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.b
import kotlin.jvm.internal.Ref

/**
 * Creates an [AnimationScope] for the given frame time, runs the frame on it and stores it in [scopeRef].
 */
class AnimationFrameLambda(
    val scopeRef: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    val initialValue: Any?,
    val animation: Animation<Any?, AnimationVector>,
    val velocity: AnimationVector,
    val animationState: AnimationState<Any?, AnimationVector>,
    val maxVelocity: Float,
    val onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit
) {
    operator fun invoke(frameTime: Long) {
        // frameTime fills both time slots, so the start and latest-frame times match (for example
        // 16000000 in both); the running flag starts true and the stop lambda is bound to
        // animationState.
        val currentAnimationScope = AnimationScope(
            initialValue,
            animation.typeConverter,
            velocity,
            frameTime,
            animation.targetValue,
            frameTime,
            true,
            AnimationStopLambda(0, animationState),
        )
        b(
            currentAnimationScope,
            frameTime,
            maxVelocity,
            animation,
            animationState,
            onFrame,
        )
        // This runs only after b returns, so if b throws, scopeRef keeps the scope it held before.
        scopeRef.element = currentAnimationScope
    }
}
