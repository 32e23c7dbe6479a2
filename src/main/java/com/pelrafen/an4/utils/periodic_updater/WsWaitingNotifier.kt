/*
 * Tells the WebSocket updater's listener that it is waiting and does nothing when no listener is
 * set.
 */
package com.pelrafen.an4.utils.periodic_updater

class WsWaitingNotifier(private val updater: EventsUpdaterWS) {

    suspend fun notifyWaiting() {
        updater.listener?.onWaiting()
    }
}
