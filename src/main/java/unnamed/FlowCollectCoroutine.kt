package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Collects the upstream into [completableDeferred]; a failure completes it exceptionally and is rethrown.
 */
private suspend fun <T, R> Flow<T>.collect(
    coroutineScope: CoroutineScope,
    completableDeferred: CompletableDeferred<R>
) {
    // Both the deferred's waiter and this caller see the same failure.
    try {
        // Holds the collected value shared with the collector.
        val result: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        collect(DeferredCollector(result, coroutineScope, completableDeferred))
    } catch (th: Throwable) {
        completableDeferred.completeExceptionally(th)
        throw th
    }
}
