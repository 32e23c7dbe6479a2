/*
 * Performs a decay fling and returns the velocity left when it stops. An AnimationState starting
 * at 0 decays under flingDecay, with FlingAnimationLambda driving each frame through the scroll
 * scope and the shared Ref holders that carry the result back.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun flingDecay(
    velocity: Float,
    scopedDefaultFlingBehavior: DefaultFlingBehavior,
    scrollScope: ScrollScope
): Float {
    // A velocity whose magnitude is 1 or less, such as 0.5 or -1, is returned unchanged without
    // animating.
    if ( !( abs( velocity ) > 1.0f ) ) {
        return velocity
    }
    var result = Ref.FloatRef()
    result.element = velocity
    val velAfterDecay = Ref.FloatRef()
    val anim = AnimationState( initialValue = 0.0f, initialVelocity = velocity )
    try {
        anim.animateDecay(
            scopedDefaultFlingBehavior.flingDecay,
            block = FlingAnimationLambda(
                velAfterDecay, scrollScope, result, scopedDefaultFlingBehavior
            )
        )
    }
    catch ( e: CancellationException )
    {
        // On cancellation, the state's current velocity replaces whatever the frame lambda had
        // written.
        result.element = anim.velocity
    }
    return result.element
}
