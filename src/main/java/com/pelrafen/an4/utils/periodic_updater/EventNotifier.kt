/*
 * Turns event-receiver callbacks into notifications for one server: waiting and error states
 * update the foreground notification's text, and each received event gets its own notification
 * before the text returns to waiting.
 */
package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.R
import timber.log.Timber

internal class EventNotifier(
    private val service: EventUpdaterService,
    private val server: Server
) : EventsReceiver.Listener<AlarmEvent> {

    override suspend fun onWaiting() {
        service.showForegroundNotification(R.string.updating, server.name)
    }

    override suspend fun onError(e: Throwable) {
        Timber.e(e, "Event updater error")
        service.showForegroundNotification(R.string.network_error, server.name)
    }

    override suspend fun onResult(result: AlarmEvent?) {
        showEvent(result)
    }

    internal fun showEvent(event: AlarmEvent?) {
        Timber.i("new event: $event")
        // A null result still resets the foreground text to waiting; only a non-null event
        // produces a separate notification.
        event?.let {
            service.showNotification(server, it)
        }

        service.showForegroundNotification(R.string.waiting, server.name)
    }

}
