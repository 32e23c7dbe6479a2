/*
 * Suspend entry point that calls received on the captured events object with a null argument.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.WSChannelEvents

/** Re-enters [WSChannelEvents.received] when resumed. */
internal class ReceivedEventsContinuation(
    private val events: WSChannelEvents,
) {
    suspend operator fun invoke(): Unit = events.received(null)
}
