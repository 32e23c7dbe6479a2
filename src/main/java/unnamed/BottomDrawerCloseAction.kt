package unnamed

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that closes the bottom drawer
class BottomDrawerCloseAction(
    val drawerState: BottomDrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // close() suspends until the drawer animation finishes or is cancelled.
        drawerState.close()
    }
}
