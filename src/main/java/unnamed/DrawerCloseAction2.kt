/*
 * Serves as a Boolean-returning callback that closes a drawer: for every type it asks the drawer's
 * draggable state whether moving to Closed is allowed, and if so launches close in scope. It
 * returns true in every case, whether or not the close was accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerCloseAction2(
    val drawerState: DrawerState,
    val scope: CoroutineScope,
    val type: Int
): () -> Boolean {
    override fun invoke(): Boolean =
        when (type) {
            0 ->
                if (drawerState.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
                    scope.launch {
                        drawerState.close()
                    }
                    true
                } else true
            else ->
                if (drawerState.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
                    scope.launch {
                        drawerState.close()
                    }
                    true
                } else true
        }
}
