package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.coerceToTarget
import kotlin.jvm.internal.Ref
import kotlin.math.abs

private class FlingScrollStep(
  val target: Float,
  val consumed: Ref.FloatRef,
  val scrollScope: ScrollScope,
  val storeDeltaFunction: (Float) -> Unit
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
  override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
    // Clamps the decay value so scrolling never passes target.
    val coerced = coerceToTarget(animateDecay.value, target)
    // The animation value is cumulative, so only the part not yet consumed is scrolled. For
    // example, value 30 with 20 consumed scrolls 10.
    val delta = coerced - consumed.element
    val lastStepUsed = scrollScope.scrollBy(delta)
    storeDeltaFunction.invoke(lastStepUsed)
    // Stop the animation if the scroll was not fully consumed or the value had to be
    // coerced to the target. Ignore small scroll errors of 0.5f.
    val scrollInterrupted =
      abs(delta - lastStepUsed) > 0.5f ||
          coerced != animateDecay.value
    if (scrollInterrupted) {
      animateDecay.cancelAnimation()
    }
    // Adds what was actually scrolled, not the requested delta.
    consumed.element += lastStepUsed
  }
}
