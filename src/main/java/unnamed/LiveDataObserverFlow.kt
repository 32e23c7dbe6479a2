/*
 * Feeds a LiveData into a producer. The observer is added on the main thread, the producer
 * suspends until it is cancelled, and then the observer is removed.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

internal suspend fun <T : Any?> ProducerScope<T?>.liveDataObserverFlow(
    liveData: LiveData<T?>
) {
    val observer = ObserverAdapter(this, 1)

    withContext(Dispatchers.Main.immediate) {
        liveData.observeForever(observer)
    }

    try {
        awaitCancellation()
    } finally {
        // NonCancellable lets the removal run even though the coroutine is already being
        // cancelled.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}
