/*
 * Chooses the float animation spec for each checkbox toggle transition segment from the segment's
 * start and end states.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

object CheckboxAnimationSpecLambda {
    @Composable
    operator fun invoke(segment: Transition.Segment<ToggleableState>): FiniteAnimationSpec<Float> {
        // Branch order matters: leaving Off snaps at once, entering Off snaps after a 100 ms
        // delay, and any other change, such as On to Indeterminate, tweens over 100 ms.
        return when {
            segment.initialState == ToggleableState.Off -> snap()
            segment.targetState == ToggleableState.Off -> snap(100)
            else -> tween(100)
        }
    }
}
