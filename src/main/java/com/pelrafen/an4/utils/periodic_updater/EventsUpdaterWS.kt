/*
 * Adapts the client's event channel into a flow of alarm events, telling the listener it is
 * waiting when collection starts, converting recognised event kinds, dropping the rest, then
 * applying the optional source and type filters.
 */
package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.model.intellect.IntellectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

class EventsUpdaterWS(val client: Client) : EventsReceiver<AlarmEvent> {

    override var periodMs: Long = 0
    override var listener: EventsReceiver.Listener<AlarmEvent>? = null
    override var filterBySources: Collection<String> = emptySet()
    override var filterByTypes: Collection<String> = emptySet()

    override fun updates(): Flow<AlarmEvent> = client.events().eventsChannel()
        .listen()
        .onStart { listener?.onWaiting() }
        .mapNotNull { event ->
            when {
                event is AxxonNextDetectorEvent -> event.toAlarmEvent()
                client is IntellectClient && event is IntellectEvent -> event.toAlarmEvent(client)
                else -> null
            }
        }
        .filter { filterBySources.isEmpty() || it.sourceId in filterBySources }
        .filter { filterByTypes.isEmpty() || it.type in filterByTypes }

}
