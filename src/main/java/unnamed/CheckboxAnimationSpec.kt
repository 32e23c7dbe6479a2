/*
 * Picks the float animation for each checkbox state change. Leaving Off tweens over 100 ms,
 * entering Off snaps after a 100 ms delay, and any other change, such as On to Indeterminate, uses
 * a spring.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

val checkboxAnimationSpec: @Composable Transition.Segment<ToggleableState>.() -> FiniteAnimationSpec<Float> = {
    when {
        // This check comes first, so an Off to Off segment also gets the tween.
        initialState == ToggleableState.Off -> tween(durationMillis = 100)
        targetState == ToggleableState.Off -> snap(delayMillis = 100)
        else -> spring()
    }
}
