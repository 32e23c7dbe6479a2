/*
 * Tells the updater's listener that it is waiting and does nothing when no listener is set.
 */
package com.pelrafen.an4.utils.periodic_updater

class HttpWaitingNotifier(private val updater: EventsUpdaterHttp) {

    suspend fun notifyWaiting() {
        updater.listener?.onWaiting()
    }
}
