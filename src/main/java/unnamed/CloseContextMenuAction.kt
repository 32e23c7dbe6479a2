/*
 * Adapts a ContextMenuState into a no-argument callback that closes the menu; every id, including
 * 0 and 1, takes the same close call.
 */
package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.close

/**
 * Implements the kotlin function to close context menu.
 */
class CloseContextMenuAction(
    private val menuState: ContextMenuState,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> menuState.close()
            1 -> menuState.close()
            else -> menuState.close()
        }
    }
}
