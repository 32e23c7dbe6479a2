/*
 * After 300 ms, hides a visible event item and first scrolls any given list back to the top. It
 * returns at once if the item is already hidden.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class EventItemAutoHide(
    private val listState: LazyListState?,
    private val visibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (!(visibleState.value)) {
            return
        }

        delay(300)
        listState?.scrollToItem(index = 0)
        visibleState.value = false
    }
}
