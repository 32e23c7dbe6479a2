package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.push.PushClear

/**
 * Sends a push-clear request for [eventId] to the client's server, stamped with the current time.
 */
class PushClearCoroutine(val eventId: String) : suspend (Client) -> Unit {
    override suspend fun invoke(client: Client) {
        // The timestamp is read when the coroutine runs, not when eventId was captured.
        val push = PushClear(
            client.server,
            eventId,
            AxxonNextDateTime(System.currentTimeMillis()).toString(),
        )
        client.pushes().clear(push)
    }
}
