@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

// Emits the latest upstream value once its selected timeout passes without a newer one.
// Null values travel through the channel as the NULL sentinel; DONE marks upstream completion.
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> CoroutineScope.DebounceFlow(
    timeoutMillisSelector: (T) -> Long,
    source: Flow<T>,
    c: FlowCollector<T>
) {
    // A separate producer collects upstream, so the loop can race each new value against its
    // timeout.
    val values: ReceiveChannel<Any> = produce {
        source.collect { value -> send(value ?: NULL) }
    }
    var latest: Any? = null
    // latest is null when nothing is pending, NULL for a pending null value, and DONE once
    // upstream ends.
    while (latest !== DONE) {
        var timeoutMillis = 0L
        val element = latest
        if (element != null) {
            timeoutMillis = timeoutMillisSelector((if (element === NULL) null else element) as T)
            require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
            // A zero timeout emits at once and clears the pending value, with no wait.
            if (timeoutMillis == 0L) {
                c.emit((if (latest === NULL) null else latest) as T)
                latest = null
            }
        }

        select<Unit> {
            // The timeout clause is registered only while a value is pending; otherwise the select
            // waits only for input.
            if (latest != null) {
                onTimeout(timeoutMillis) {
                    c.emit((if (latest === NULL) null else latest) as T)
                    latest = null
                }
            }
            // A newer value replaces the pending one, and its timeout is chosen on the next pass.
            values.onReceiveCatching { result ->
                result
                    .onSuccess { latest = it }
                    .onFailure {
                        // An upstream failure is rethrown; a normal close emits any pending value
                        // and sets DONE, which ends the loop.
                        it?.let { cause -> throw cause }
                        if (latest != null) c.emit((if (latest === NULL) null else latest) as T)
                        latest = DONE
                    }
            }
        }
    }
}
