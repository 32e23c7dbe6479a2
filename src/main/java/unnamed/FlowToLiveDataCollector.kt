/*
 * Bridges a Flow into a liveData builder by collecting source with a CursorAnchorCollector bound
 * to the LiveDataScope.
 */
package unnamed

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.flow.Flow

class FlowToLiveDataCollector(
    private val source: Flow<Any>,
) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        source.collect(CursorAnchorCollector(scope, 6))
    }
}
