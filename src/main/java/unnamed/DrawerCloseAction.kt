/*
 * A suspending action that closes the held DrawerState and returns once drawerState.close()
 * completes.
 */
package unnamed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerCloseAction(
    val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
