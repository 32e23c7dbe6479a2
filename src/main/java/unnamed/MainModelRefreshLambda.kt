/*
 * Suspending callback that ignores its coroutine scope and only resets the main model's menu
 * items.
 */
package unnamed

import com.pelrafen.an4.ui.main.MainModel
import kotlinx.coroutines.CoroutineScope

class MainModelRefreshLambda(
    private val model: MainModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.resetMenuItems()
    }
}
