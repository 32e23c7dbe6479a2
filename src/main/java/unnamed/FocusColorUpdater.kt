/*
 * Serves as a focus-change callback that writes the focused or unfocused color into a Compose
 * state, so composables reading it recolor when focus moves.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

internal class FocusColorUpdater(
    private val focusedColor: Color,
    private val unfocusedColor: Color,
    private val colorState: MutableState<Color>,
) : (FocusState) -> Unit {

    override fun invoke(p1: FocusState) {
        colorState.value = if (p1.isFocused) focusedColor else unfocusedColor
    }
}
