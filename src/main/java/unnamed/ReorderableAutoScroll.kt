/*
 * During a reorder drag, sends a fixed scroll speed to the state's scroll channel once per frame.
 * It stops when the speed is zero or the state's job is not active.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis
import kotlin.jvm.internal.Ref
import org.burnoutcrew.reorderable.ReorderableState

internal class ReorderableAutoScroll(
    private val initialScrollSpeed: Float,
    private val state: ReorderableState<*>
) {
    internal suspend fun run() {
        var scrollSpeed = Ref.FloatRef().apply { element = initialScrollSpeed }
        val start = Ref.LongRef()
        // Sends the current scroll speed once per frame while the autoscroll job is active.
        while (scrollSpeed.element != 0f && state.l?.isActive == true) {
            withFrameMillis { currentTime ->
                if (start.element == 0L) {
                    start.element = currentTime
                }
            }
            // trySend never suspends, and a value the channel cannot take is dropped.
            state.scrollChannel.trySend(scrollSpeed.element)
        }
    }
}
