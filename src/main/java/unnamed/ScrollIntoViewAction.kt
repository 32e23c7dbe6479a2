/*
 * Suspends while the node's scrollable ancestors bring it into view.
 */
package unnamed

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.relocation.scrollIntoView

internal suspend fun ScrollIntoViewAction(focusableNode: FocusableNode) {
    focusableNode.scrollIntoView()
}
