/*
 * For test push events only, copies the event's subscribed flag into the stored feature found by
 * the event's server id. It then forwards the event to FcmService's shared events sink.
 */
package unnamed

import com.pelrafen.an3.model.push.PushEvent
import com.pelrafen.an4.utils.FcmService

class PushSubscriptionLambda(
    private val service: FcmService
) : suspend (PushEvent) -> Unit {

    override suspend fun invoke(event: PushEvent) {
        if (event.isTest()) {
            val feature = service.features.get(event.serverLongId)
            service.features.put(feature.copy(pushSubscribtionState = event.subscribed))
            FcmService.eventsSink.tryEmit(event)
        }
    }
}
