/*
 * Answers whether the view can use the requested input mode. Touch reports the current touch mode,
 * keyboard leaves touch mode by requesting focus, and any other mode fails.
 */
package unnamed

import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.AndroidComposeView

class InputModeTouchCheck(val view: AndroidComposeView) : (InputMode) -> Boolean {
    override fun invoke(mode: InputMode): Boolean {
        return if (mode == InputMode.Touch) {
            view.isInTouchMode
        } else if (mode == InputMode.Keyboard) {
            if (view.isInTouchMode) {
                view.requestFocusFromTouch()
            } else {
                true
            }
        } else {
            false
        }
    }
}
