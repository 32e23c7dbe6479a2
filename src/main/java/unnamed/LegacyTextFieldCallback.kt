/*
 * Text-field callbacks over one shared LegacyTextFieldState: they record decoration-box
 * coordinates or touch mode, run an IME action, or append the current text layout to a list.
 */
package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction

// switchId selects which of the text field callbacks this instance performs.
class LegacyTextFieldCallback(
    private val state: LegacyTextFieldState,
    private val switchId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (switchId) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                // The coordinates are dropped when no layout result exists yet.
                state.layoutResult?.decorationBoxCoordinates = coordinates
                return Unit
            }

            1 -> {
                val focus = p1 as Boolean
                state.inTouchMode = focus
                return Unit
            }

            2 -> {
                val list = p1 as MutableList<TextLayoutResult>
                // Returns false and leaves the list unchanged when there is no layout result.
                return if (state.layoutResult != null) {
                    list.add(
                        state.layoutResult!!.value
                    )
                    true
                } else false
            }

            else -> {
                // Every switchId other than 0, 1 and 2 lands here and runs the IME action.
                val action = p1 as ImeAction
                state.r.runAction(action)
                return Unit
            }
        }
    }
}
