/*
 * Runs one animation spec on an Animatable and reports how it ended. It seeds the Animatable's
 * internal state and target, then runs the frame loop on a copy of that state, with a listener
 * that can set a shared flag. After the loop, the flag picks the end reason. endAnimation is
 * called both on normal return and on cancellation, before the result is returned or the exception
 * is rethrown.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** Runs [animationSpec] on [animatable] and ends the animation when it finishes or is cancelled. */
class AnimatableAnimateLambda<T, V : AnimationVector> constructor(
    private val animatable: Animatable<T, V>,
    private val sourceValue: T,
    private val animationSpec: Animation<T, V>,
    private val lastPlayTimeNanos: Long,
    private val block: (AnimationState<T, V>) -> Unit
) {
    suspend operator fun invoke(): AnimationResult<T, V> {
        // The flag starts false. A true value once animate returns selects BoundReached; otherwise
        // the reason is Finished.
        val endReason: Ref.BooleanRef = Ref.BooleanRef()

        try {
            val animator = animatable.internalState
            val composer = animatable.typeConverter.convertToVector(sourceValue)
            animator.velocityVector = composer
            animatable.targetValue = animationSpec.targetValue
            animatable.isRunning = true

            // The frame loop advances this copy, and the returned AnimationResult carries the
            // copy.
            val currentState: AnimationState<T, V> =
                animator.copy(finishedTimeNanos = Long.MIN_VALUE)

            // The listener shares the endReason flag, which is how the loop can report an early
            // stop.
            val listener = AnimationUpdateListener(animatable, currentState, block, endReason)
            animate(currentState, animationSpec, lastPlayTimeNanos, listener)

            val reason = if (endReason.element) AnimationEndReason.BoundReached
                         else AnimationEndReason.Finished
            animatable.endAnimation()
            return AnimationResult(currentState, reason)
        } catch (e: CancellationException) {
            animatable.endAnimation()
            // Only java.util.concurrent.CancellationException takes this path. Rethrowing after
            // cleanup keeps the cancellation visible to the caller.
            throw e
        }
    }
}
