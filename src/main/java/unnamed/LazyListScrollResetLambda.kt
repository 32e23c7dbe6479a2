/*
 * Suspend lambda that resets the list by calling scrollToStart with a new ScrollToStartLambda and
 * ignores the scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class LazyListScrollResetLambda(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToStart(block = ScrollToStartLambda(2, null))
    }
}
