/*
 * Suspending action that closes the given drawer; it ignores the coroutine scope it is passed.
 */
package unnamed

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

public class CloseDrawerAction(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        drawerState.close()
    }
}
