/*
 * Passes each push event to the service in list order, waiting for each handler to finish; an
 * empty list does nothing.
 */
package unnamed

import com.pelrafen.an3.model.push.PushEvent
import com.pelrafen.an4.utils.FcmService

internal class PushEventCollector(private val service: FcmService) {
    suspend operator fun invoke(data: List<PushEvent>) {
        data.forEach {
            service.handlePushEvent(it)
        }
    }
}
