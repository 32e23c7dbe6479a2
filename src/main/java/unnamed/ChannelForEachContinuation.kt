package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

// Applies the action to every element received from the channel, consuming it.
internal suspend fun <E> ReceiveChannel<E>.channelsForEach(action: (E) -> Unit) {
    // consumeEach cancels the channel when done, even if the action throws.
    return consumeEach(action)
}
