package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl

/** Adds [source] as a source of the live data behind [scope]. */
internal class LiveDataSourceEmitter(
    private val scope: LiveDataScopeImpl<Any?>,
    private val source: LiveData<Any?>,
) {
    /**
     * Whatever emitSource returns is handed back to the caller unchanged.
     */
    suspend operator fun invoke() = scope.target.emitSource(source)
}
