/*
 * Runs on each frame of an Animatable's animation and copies the frame into the Animatable's
 * internal state. When a frame's value is out of bounds, it pins both states to the clamped value,
 * cancels the run and sets the shared finished flag.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.updateState
import kotlin.jvm.internal.Ref

internal class AnimationUpdateListener<T, V : AnimationVector>(
    private val animatable: Animatable<T, V>,
    private val animationState: AnimationState<T, V>,
    private val onEnd: ((Animatable<T, V>) -> Unit)?,
    private val finished: Ref.BooleanRef,
) : (AnimationScope<T, V>) -> Unit {

    override fun invoke(scope: AnimationScope<T, V>) = with(animatable) {
        scope.updateState(internalState)

        // clampToBounds gives back the same value when it is inside the bounds, so any difference
        // means a bound was crossed. onEnd runs on every frame in both branches.
        val clamped = clampToBounds(scope.value)
        if (clamped != scope.value) {
            internalState.value = clamped
            animationState.value = clamped
            onEnd?.invoke(animatable)
            scope.cancelAnimation()
            finished.element = true
        } else {
            onEnd?.invoke(animatable)
        }
    }

}
