/*
 * Drives an anchored drag from a running animation: each frame moves the drag scope and records
 * velocity and offset in the shared refs. Once the animated value's magnitude reaches the
 * threshold's, it snaps to the target and cancels the animation.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.coerceToTarget
import kotlin.math.abs
import kotlin.jvm.internal.Ref

class AnchoredDragAnimationCallback(
    val threshold: Float,
    val dragScope: AnchoredDragScope,
    val velocityRef: Ref.FloatRef,
    val offsetRef: Ref.FloatRef,
) : Function1<AnimationScope<Float, *>, Unit> {
    override fun invoke(value: AnimationScope<Float, *>) {
        val animValue = value.value
        // Magnitudes are compared, so a threshold of -100 stops the animation at a value of -120.
        if (abs(animValue) >= abs(threshold)) {
            val exactOffset = coerceToTarget(animValue, threshold)
            dragScope.dragTo(exactOffset, value.velocity)
            // A NaN velocity is stored as 0 so the refs stay usable after cancelling.
            velocityRef.element = if (value.velocity.isNaN()) 0f else value.velocity
            offsetRef.element = exactOffset
            value.cancelAnimation()
        } else {
            dragScope.dragTo(value.value, value.velocity)
            velocityRef.element = value.velocity
            offsetRef.element = value.value
        }
    }
}
