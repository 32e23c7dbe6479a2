/*
 * Serves as a suspend function from client to alarm-event flow, picking the HTTP or WS updater by
 * the method name stored in preferences.
 */
package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.flow.Flow

class UpdaterCreator(private val service: EventUpdaterService) : suspend (Client) -> Flow<AlarmEvent> {
    override suspend fun invoke(client: Client) = create(client)

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no Method constant.
     */
    fun create(client: Client) = when (EventsReceiver.Method.valueOf(service.prefs.eventsUpdatesMethod)) {
        EventsReceiver.Method.HTTP -> service.makeEventsUpdaterHttp(client)
        EventsReceiver.Method.WS -> service.makeEventsUpdaterWS(client)
    }

}
