/*
 * Per-frame callback of an animation that scrolls a lazy layout toward item index. While that item
 * is off screen, each frame scrolls by the change in the clamped animated value and adds it to
 * previousOffset; the Ref holders carry this state between the caller and the frames. The
 * animation ends with a snap once the target is reached, or with AnimationInterruptedException
 * carrying the remaining distance once the item becomes visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope
import androidx.compose.foundation.lazy.layout.isItemVisible
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ScrollToItemLambda(
    private val scope: LazyLayoutAnimateScrollScope,
    private val index: Int,
    private val offset: Float,
    private val previousOffset: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val isAnimating: Ref.BooleanRef,
    private val forward: Boolean,
    private val slop: Float,
    private val stuckFrames: Ref.IntRef,
    private val maxStuckFrames: Int,
    private val scrollOffset: Int,
    private val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        if (!scope.isItemVisible(index)) {
            // The value is clamped so it never passes offset: with offset 300 and value 320 the
            // target is 300, and with offset -300 and value -320 it is -300.
            val target = if (offset > 0f) {
                animationScope.value.coerceAtMost(offset)
            } else {
                animationScope.value.coerceAtLeast(offset)
            }
            // Only the change since the last frame is scrolled; previousOffset 120 and target 150
            // give a delta of 30.
            val delta = target - previousOffset.element
            val consumed = scrollScope.scrollBy(delta)
            if (!scope.isItemVisible(index) &&
                !ScrollItemVisibility.hasReachedTarget(forward, scope, index, scrollOffset)
            ) {
                // Any gap between requested and consumed pixels stops the animation and clears
                // isAnimating.
                if (delta != consumed) {
                    animationScope.cancelAnimation()
                    isAnimating.element = false
                    return
                }
                previousOffset.element += delta
                if (forward) {
                    // Passing slop in the scroll direction cancels the animation, but the rest of
                    // this frame still runs.
                    if (animationScope.value > slop) {
                        animationScope.cancelAnimation()
                    }
                } else if (animationScope.value < -slop) {
                    animationScope.cancelAnimation()
                }
                // Jump closer to the target when it is still far outside the visible items
                if (forward) {
                    // With index 50, last visible index 10 and maxStuckFrames 5, the list snaps to
                    // item 45.
                    if (stuckFrames.element >= 2 && index - scope.lastVisibleItemIndex > maxStuckFrames) {
                        with(scope) { scrollScope.snapToItem(index - maxStuckFrames, 0) }
                    }
                } else if (stuckFrames.element >= 2 && scope.firstVisibleItemIndex - index > maxStuckFrames) {
                    with(scope) { scrollScope.snapToItem(maxStuckFrames + index, 0) }
                }
            }
        }
        // This check also runs when the item was visible from the start, so reaching the target
        // always ends in an exact snap to index and scrollOffset.
        if (ScrollItemVisibility.hasReachedTarget(forward, scope, index, scrollOffset)) {
            with(scope) { scrollScope.snapToItem(index, scrollOffset) }
            isAnimating.element = false
            animationScope.cancelAnimation()
        } else if (scope.isItemVisible(index)) {
            val distance = scope.calculateDistanceTo(index).roundToInt()
            // The item is visible but not yet at the target, so this frame ends by handing the
            // rounded distance and the current animation state to the caller.
            throw AnimationInterruptedException(distance, animationState.element)
        }
    }
}
