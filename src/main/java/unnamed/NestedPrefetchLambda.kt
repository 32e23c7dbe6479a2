/*
 * Forwards a nested prefetch request for the stored index to the lazy list's current prefetch
 * strategy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot

@OptIn(ExperimentalFoundationApi::class)
class NestedPrefetchLambda(private val lazyListState: LazyListState, private val valueIndentity: Int) : Function1<NestedPrefetchScope,
        Unit> {
    override fun invoke(scope: NestedPrefetchScope) {
        val strategy = lazyListState.prefetchStrategy
        // Reading the index without read observation keeps this call from registering a snapshot
        // state dependency.
        val index = Snapshot.withoutReadObservation { valueIndentity }
        // onNestedPrefetch is an extension declared inside the strategy, so the strategy must be
        // brought into scope to call it.
        with(strategy) { scope.onNestedPrefetch(index) }
    }
}
