/*
 * Wraps one no-argument call on an owner object as a function value, with the call picked by a
 * numeric id.
 */
package unnamed

import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.getContentCaptureSessionCompat
import androidx.compose.ui.tooling.ComposeViewAdapter

class ComposeOwnerCallback(
    private val owner: Any,
    private val methodId: Int,
) : () -> Any? {
    /**
     * Each branch casts the owner to the type it needs, so an owner that does not match its id
     * throws ClassCastException when invoked. Ids 6 and 7 make the same call, and any id outside 0
     * to 9, including a negative one, runs selectAll.
     */
    override fun invoke(): Any? = when (methodId) {
       0 -> (owner as View).getContentCaptureSessionCompat()
        1 -> (owner as AndroidComposeView).onClearFocusForOwner()
        2 -> (owner as AndroidComposeView).onFetchFocusRect()
        3 -> (owner as ComposeViewAdapter).requestLayout()
        4 -> (owner as FocusInvalidationManager).invalidateNodes()
        5 -> (owner as FocusOwnerImpl).invalidateOwnerFocusState()
        6 -> (owner as OnBackPressedDispatcher).updateEnabledCallbacks()
        7 -> (owner as OnBackPressedDispatcher).updateEnabledCallbacks()
        8 -> (owner as SecureTextFieldController).scheduleHide()
        9 -> (owner as SelectionManager).toolbarCopy()
        else -> (owner as SelectionManager).selectAll()
    }
}
