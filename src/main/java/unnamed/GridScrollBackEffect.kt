package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Scrolls the grid back by three items from the first visible one.
 */
class GridScrollBackEffect(private val state: LazyGridState) {
    suspend operator fun invoke() {
        val firstItem = state.firstVisibleItemIndex

        // For example, if item 10 is first visible, this targets item 7.
        val lineIndex = (firstItem - 3).coerceAtLeast(0)

        state.scrollToItem(lineIndex)
    }
}
