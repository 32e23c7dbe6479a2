/*
 * Wraps a Java Stream as a Flow that can be collected only once. Each element is emitted in
 * iteration order, and the stream is closed when iteration finishes or anything is thrown,
 * including cancellation. A compare-and-set on a volatile int, done through a field updater,
 * enforces the single collection even across concurrent collectors.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamFlow(val stream: Stream<Any?>) : Flow<Any?> {
    // Accessed only through CONSUMED_UPDATER, which looks the field up by name.
    @Volatile
    private var `consumed$volatile`: Int = 0

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The flag moves from 0 to 1 exactly once; any later collect throws before touching the
        // stream.
        if (!CONSUMED_UPDATER.compareAndSet(this, 0, 1)) throw IllegalStateException("Stream.consumeAsFlow can be collected only once".toString())
        try {
            val iterator = stream.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } catch (e: Throwable) {
            // The stream is closed before rethrowing, so a failed or cancelled collection still
            // releases it.
            stream.close()
            throw e
        }
        stream.close()
    }

    companion object {
            private val CONSUMED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed\$volatile")
    }
}
