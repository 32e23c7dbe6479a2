/*
 * Passes the client to the detectors model's subscribeEventsStream and suspends the caller until
 * that call returns.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.detectors.DetectorsModel

class EventsStreamSubscriber(
    private val model: DetectorsModel
) : suspend (Client) -> Unit {

    override suspend operator fun invoke(client: Client) {
        model.subscribeEventsStream(client)
    }
}
