/*
 * Relays scroll amounts from the reorder state's channel to the list, turning the sign around to
 * match the layout direction. It runs until the channel fails or the coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.scrollBy
import org.burnoutcrew.reorderable.ReorderableLazyListState

class ReorderableAutoScrollLambda(
    private val listState: LazyListState,
    private val reverseDirection: Boolean,
    private val reorderState: ReorderableLazyListState
) {

    suspend fun invoke() {
        // Both outer branches give the same result: reverseLayout when reverseDirection is set on
        // a horizontal list, and !reverseLayout otherwise. Example: an unreversed vertical list
        // gives true.
        val toStart = if (listState.layoutInfo.reverseLayout) {
            if (reverseDirection && listState.layoutInfo.orientation == Orientation.Horizontal) {
                listState.layoutInfo.reverseLayout
            } else {
                !listState.layoutInfo.reverseLayout
            }
        } else {
            if (reverseDirection && listState.layoutInfo.orientation == Orientation.Horizontal) {
                listState.layoutInfo.reverseLayout
            } else {
                !listState.layoutInfo.reverseLayout
            }
        }
        // When toStart is true, amounts pass through unchanged; otherwise they are negated.
        val direction = if (toStart) 1f else -1f
        val socketChannel = reorderState.scrollChannel
        // scrolls the list by every amount received from the reorder state
        while (true) {
            // receive suspends until the reorder state sends an amount and throws if the channel
            // is closed.
            val diff = socketChannel.receive() * direction
            listState.scrollBy(diff)
        }
    }
}
