/*
 * Animates from value to target with the spec g, passing every frame to a SliderValueUpdater built
 * from the direction flag, the shared states and refs and the value range, and calls onDragStopped
 * afterwards.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.g
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

suspend fun sliderAnimationLambda(
    value: Float,
    target: Float,
    onDragStopped: (() -> Unit)?,
    reverseDirection: Boolean,
    trackRef: MutableFloatState,
    rawOffset: MutableFloatState,
    fraction: State<Float>,
    stepIndexRef: Ref.FloatRef,
    fractionRef: Ref.FloatRef,
    rangeRef: ClosedFloatingPointRange<Float>,
) {
    // A fresh Animatable starts at value with zero velocity, so no speed carries over from an
    // earlier drag.
    Animatable(value).animateTo(
        targetValue = target,
        animationSpec = g,
        initialVelocity = 0f,
        block = SliderValueUpdater(
            reverseDirection,
            trackRef,
            rawOffset,
            fraction,
            stepIndexRef,
            fractionRef,
            rangeRef
        )
    )
    // Reached only when animateTo returns normally; cancellation throws out of animateTo first,
    // and a null callback is skipped.
    onDragStopped?.invoke()
}
