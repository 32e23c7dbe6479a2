/*
 * Chooses the float animation spec for each checkbox toggle transition segment; one shared
 * instance is exposed through the companion.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

class CheckboxSpecFactory {
    @Composable
    operator fun invoke(segment: Transition.Segment<ToggleableState>): FiniteAnimationSpec<Float> {
        val initialState = segment.initialState
        val state = ToggleableState.Off
        // Leaving Off tweens over 100 ms, entering Off snaps after a 100 ms delay, and any other
        // move, such as On to Indeterminate, uses a default spring.
        return if (initialState == state) {
            tween(100)
        } else if (segment.targetState == state) {
            snap(100)
        } else {
            spring()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CheckboxSpecFactory()
    }
}
