/*
 * Turns layout-change callbacks into a flow. Each WindowLayoutInfo goes into a 10-slot channel
 * that drops the oldest entry when full and is emitted in order, and the callback is unregistered
 * in finally on cancellation or failure.
 */
package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WindowLayoutInfo>.windowLayoutFlow(tracker: WindowInfoTrackerImpl, activity: Activity) {
    val channel = Channel<WindowLayoutInfo>(10, BufferOverflow.DROP_OLDEST)
    // trySend never suspends the callback, so a slow collector loses the oldest updates rather
    // than blocking.
    val consumer = Consumer<WindowLayoutInfo> { info -> channel.trySend(info) }
    tracker.b.registerLayoutChangeCallback(activity, Executor { command -> command.run() }, consumer)
    try {
        // The channel is never closed, so this loop runs until the collector is cancelled.
        for (info in channel) {
            emit(info)
        }
    } finally {
        tracker.b.unregisterLayoutChangeCallback(consumer)
    }
}
