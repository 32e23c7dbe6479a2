/*
 * Runs two animations in sequence, since each animate call suspends until it finishes; the second
 * one's end scales with duration, so a duration of 2 gives 1000.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState

class SliderAnimationEffect(
    val duration: Float,
    val alphaState: MutableState<Float>,
    val tooltipState: MutableState<Float>
) {

    suspend operator fun invoke() {
        animate(1f, 0.5f, block = AnimationValueUpdater(alphaState, 3))
        animate(0f, duration * 500f, block = AnimationValueUpdater(tooltipState, 4))
    }
}
