/*
 * Runs a decay animation from an Int start value with the given decay spec, and hands every frame
 * to a DecayAnimationCallback built from the bounds, fling state, velocity holder and insets
 * controller.
 */
package unnamed

import android.view.WindowInsetsAnimationController
import androidx.compose.animation.core.animateDecay
import kotlin.jvm.internal.Ref

suspend fun animateDecayLambda(
    initialValue: Int,
    initialVelocity: Float,
    decayAnimationSpec: FlingDecayCalculator,
    minValue: Int,
    maxValue: Int,
    flingState: WindowInsetsNestedScrollConnection,
    insetsAnimationController: WindowInsetsAnimationController,
    velocity: Ref.FloatRef,
    animationStarted: Boolean,
) {
    // The callback is created once per call and receives every frame, so any state it keeps lasts
    // for the whole decay.
    val callback = DecayAnimationCallback(
        minValue,
        maxValue,
        flingState,
        velocity,
        insetsAnimationController,
        animationStarted,
    )
    // The Int start is widened to Float for animateDecay, and the call suspends until the decay
    // ends or the coroutine is cancelled.
    animateDecay(
        initialValue = initialValue.toFloat(),
        initialVelocity = initialVelocity,
        animationSpec = decayAnimationSpec,
        block = callback
    )
}
