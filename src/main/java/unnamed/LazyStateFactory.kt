/*
 * Builds an initial lazy grid or list scroll state, typed as Any so one factory serves both.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridState

class LazyStateFactory(
    private val initialIndex: Int,
    private val initialOffset: Int,
    private val kind: Int,
    private val prefetchStrategy: Any
) : () -> Any {
    /**
     * kind 0 yields a grid state and any other value a list state; a prefetch strategy of the
     * other type throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> LazyGridState(initialIndex, initialOffset, prefetchStrategy as LazyGridPrefetchStrategy)
        else -> LazyListState(initialIndex, initialOffset, prefetchStrategy as LazyListPrefetchStrategy)
    }
}
