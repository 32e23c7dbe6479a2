/*
 * Per-frame callback for a scroll animation. It scrolls by the change in the animated value,
 * clamped to limit, and stops the animation once the limit is reached or the scroll is not fully
 * consumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

class ScrollAnimationLambda(
    private val limit: Float,
    private val scrolledTotal: Ref.FloatRef,
    private val scrollScope: ScrollScope
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        // For example, limit 100 and value 130 give target 100; a zero limit pins the target at 0.
        val target = when {
            limit > 0.0f -> scope.value.coerceAtMost(limit)
            limit < 0.0f -> scope.value.coerceAtLeast(limit)
            else -> 0.0f
        }
        val delta = target - this.scrolledTotal.element
        if (delta != this.scrollScope.scrollBy(delta) || target != scope.value) {
            scope.cancelAnimation()
        }
        // The running total advances by the requested delta, not the consumed amount.
        this.scrolledTotal.element += delta
    }
}
