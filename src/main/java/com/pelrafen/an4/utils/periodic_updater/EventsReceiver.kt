package com.pelrafen.an4.utils.periodic_updater

import kotlinx.coroutines.flow.Flow

/**
 * A source of new events from one server (HTTP polling or websocket), filtered by sources and
 * types, reporting its progress to listener.
 */
interface EventsReceiver<T> {
    var periodMs: Long
    var filterBySources: Collection<String>
    var filterByTypes: Collection<String>
    var listener: Listener<T>?

    fun updates(): Flow<T>

    enum class Method { HTTP, WS }

    /**
     * Every callback does nothing unless overridden.
     */
    interface Listener<T> {
        fun updatesOn(isOn: Boolean) {}
        fun updaterIntervalUpdated(periodMs: Long) {}
        fun onAwaitingHttpResponse() {}
        fun onErrorHttp() {}
        fun onErrorEvents(message: String?) {}
        suspend fun onWaiting() {}
        suspend fun onError(e: Throwable) {}
        suspend fun onResult(result: T? = null) {}
    }
}
