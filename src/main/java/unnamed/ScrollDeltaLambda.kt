/*
 * Scrolls by the gap between a new target and the last offset, then advances the offset only by
 * what the scroll consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

class ScrollDeltaLambda(
    private val lastOffset: Ref.FloatRef,
    private val scope: ScrollScope
) : Function2<Float, Float, Unit> {
    override fun invoke(newTarget: Float, deltaTarget: Float) {
        val delta = newTarget - lastOffset.element
        val consumed = scope.scrollBy(delta)
        lastOffset.element = lastOffset.element + consumed
    }
}
