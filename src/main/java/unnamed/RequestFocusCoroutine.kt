/*
 * Requests focus through the given FocusRequester only when the flag is true; otherwise it does
 * nothing.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

suspend inline fun requestFocusIfNeeded(requestFocus: Boolean, focusRequester: FocusRequester) {
    if (requestFocus) {
        focusRequester.requestFocus()
    }
}
