/*
 * Batches a flow's values by time: the upstream runs into a channel inside the flow's own scope,
 * and each outer pass receives values until a wall-clock deadline one period ahead, then emits
 * what it gathered.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Flow.timedChunk: the upstream's values gathered into one list per period; an empty period emits
 * nothing, and what is left when the upstream ends is emitted last.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class InteractionSourceHolder<T>(private val upstream: Flow<T>, private val period: Duration) {
    val flow: Flow<List<T>> = flow {
        coroutineScope {
            val values: ReceiveChannel<T> = upstream.produceIn(this)
            val chunk = mutableListOf<T>()
            var open = true
            while (open) {
                val deadline = System.currentTimeMillis() + period.inWholeMilliseconds
                while (open && System.currentTimeMillis() < deadline) {
                    select {
                        // A closed channel clears open, so both loops end after the last emit; a
                        // closed result gives null and adds nothing.
                        values.onReceiveCatching { result ->
                            result.onClosed { open = false }.getOrNull()?.let { chunk.add(it) }
                        }
                        // Waits only the time left, e.g. period 500 ms and a value at 200 ms leave
                        // 300 ms, so a quiet period still ends the select.
                        onTimeout(deadline - System.currentTimeMillis()) {}
                    }
                }
                if (chunk.isNotEmpty()) {
                    // A copy is emitted because chunk is cleared and refilled right after.
                    emit(chunk.toList())
                    chunk.clear()
                }
            }
        }
    }
}
