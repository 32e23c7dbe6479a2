/*
 * Calls the HTTP updater listener's result callback, if a listener is set.
 */
package com.pelrafen.an4.utils.periodic_updater

class ListenerNotifier(private val updater: EventsUpdaterHttp) {

    suspend fun send() {
        updater.listener?.onResult()
    }

}
