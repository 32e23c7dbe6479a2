/*
 * Per-frame callback for a decay animation inside a Snapper fling: it turns the animated value
 * into scroll deltas and decides when to stop. previousValue and velocityRef are shared refs, so
 * the caller can read the last position and velocity after the animation ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperFlingBehavior
import kotlin.jvm.internal.Ref
import kotlin.math.abs

@OptIn(ExperimentalSnapperApi::class)
class SnapperAnimateDecayLambda(
    private val previousValue: Ref.FloatRef,
    private val scope: ScrollScope,
    private val velocityRef: Ref.FloatRef,
    private val behavior: SnapperFlingBehavior,
    private val guarded: Boolean,
    private val targetIndex: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animation: AnimationScope<Float, AnimationVector1D>) {
        // Animation values are absolute positions, so only the change since the last frame is
        // scrolled; values 10 then 25 scroll 15.
        val delta = animation.value - previousValue.element
        val consumed = scope.scrollBy(delta)
        // Updated even when the animation is cancelled below, so the refs always hold this frame's
        // position and velocity.
        previousValue.element = animation.value
        velocityRef.element = animation.velocity

        // Avoid rounding errors and stop if anything is unconsumed
        if (abs(delta - consumed) > 0.5f) animation.cancelAnimation()

        // If there is no current item, the animation is cancelled outright.
        behavior.layoutInfo.currentItem
            ?.also { currentItem ->
                if (animation.isRunning && guarded) {
                    // When guarded, a forward fling stops once the current item is one before
                    // targetIndex, and a backward fling stops on targetIndex. With target 5, going
                    // forward stops at index 4.
                    if (animation.velocity > 0 && currentItem.index == targetIndex - 1) animation.cancelAnimation()
                    else if (animation.velocity < 0 && currentItem.index == targetIndex) animation.cancelAnimation()
                }

                // Runs only if the guard left the animation going; a true result from
                // performSnapBackIfNeeded ends the decay.
                if (
                    animation.isRunning &&
                            behavior.performSnapBackIfNeeded(
                                animation,
                                currentItem,
                                targetIndex,
                                scope::scrollBy,
                            )
                ) {
                    animation.cancelAnimation()
                }
            }
            ?: animation.cancelAnimation()
    }
}
