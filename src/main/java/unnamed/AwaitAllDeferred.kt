/*
 * Suspends until a set of deferred values finishes, by installing one completion handler per
 * deferred that all report to a single cancellable continuation. Every deferred is started first,
 * then each gets an AwaitAllHandle registered through invokeOnCompletion. All handles then receive
 * the same AwaitAllDisposer, and the disposer is run either right away or when the waiting
 * coroutine is cancelled. The counter field begins at the number of deferreds and is reached only
 * through its atomic field updater.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.invokeOnCancellation
import kotlinx.coroutines.invokeOnCompletion
import kotlinx.coroutines.suspendCancellableCoroutine

private class AwaitAllDeferred(private val deferreds: Array<out Deferred<*>>) {
    /**
     * Starts at deferreds.size and is changed through notCompletedCountUpdater, so an empty array
     * starts at zero.
     */
    @Volatile
    private var `notCompletedCount$volatile`: Int = deferreds.size

    suspend fun awaitAll(): Any? = suspendCancellableCoroutine { impl ->
            val handles = Array(deferreds.size) { i ->
                val deferred = deferreds[i]
                deferred.start() // To properly await lazily started deferreds
                val node = AwaitAllHandle(this, impl)
                node.completionHandle = deferred.invokeOnCompletion(handler = node)
                node
            }
            val disposer = AwaitAllDisposer(handles)
            // Every node shares the same disposer
            handles.forEach { AwaitAllHandle.disposerUpdater.set(it, disposer) }
            // The continuation may already be completed before setup finishes, because
            // invokeOnCompletion runs a handler at once for a deferred that is already done; in
            // that case every handle is released here instead of waiting for cancellation.
            if (impl.isCompleted) {
                disposer.disposeAll()
            } else {
                impl.invokeOnCancellation(handler = disposer)
            }
        }

    companion object {
        /**
         * The updater looks the field up by this exact string, so renaming the property without
         * changing the string would fail at runtime.
         */
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllDeferred> =
            AtomicIntegerFieldUpdater.newUpdater(
                AwaitAllDeferred::class.java,
                "notCompletedCount\$volatile"
            )
    }
}
