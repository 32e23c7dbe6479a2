/*
 * Watches an accompanist PagerState: invoke makes a snapshot flow from PagerStateReader's reads
 * and hands each later value to PagerStateCollector.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/** Collects changes read from the pager state, skipping the first one. */
class PagerSnapshotCollector(private val state: PagerState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the value the flow emits at start, so only later changes reach the
        // collector.
        snapshotFlow(PagerStateReader(state, 0))
            .filter { true }
            .drop(1)
            .collect(PagerStateCollector(state, 0))
    }
}
