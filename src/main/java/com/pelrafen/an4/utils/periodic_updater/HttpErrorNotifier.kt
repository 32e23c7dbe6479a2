/*
 * Passes an error to the updater's listener and does nothing when no listener is set.
 */
package com.pelrafen.an4.utils.periodic_updater

class HttpErrorNotifier(private val updater: EventsUpdaterHttp) {

    suspend fun notifyError(error: Throwable) {
        updater.listener?.onError(error)
    }
}
