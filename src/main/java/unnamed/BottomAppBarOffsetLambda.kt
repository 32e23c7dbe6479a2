/*
 * Per-frame callback for a decay animation that shifts a bottom app bar's height offset by each
 * frame's change in value, and records the latest value and velocity in refs it shares with its
 * creator.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.BottomAppBarState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class BottomAppBarOffsetLambda(
    @JvmField val lastValue: Ref.FloatRef,
    @JvmField val state: BottomAppBarState,
    @JvmField val remainingVelocity: Ref.FloatRef
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
        // Change since the previous frame; lastValue has to hold the animation's start value
        // before the first frame, or the first delta jumps.
        val elementBeforeOffsetting = animateDecay.value - lastValue.element
        val beforeContentOffset = state.heightOffset
        state.heightOffset = beforeContentOffset + elementBeforeOffsetting
        // Change the state actually took: from -95 with a delta of -10, if the stored offset ends
        // at -100 then consumed is 5, the gap is 5 and the animation is cancelled.
        val consumed = abs(beforeContentOffset - state.heightOffset)
        lastValue.element = animateDecay.value
        remainingVelocity.element = animateDecay.velocity
        // avoid rounding errors and stop if anything is unconsumed
        if (abs(elementBeforeOffsetting - consumed) > 0.5f) {
            animateDecay.cancelAnimation()
        }
    }
}
