package com.pelrafen.an3.model.push

import com.pelrafen.an3.model.Server
import com.google.gson.annotations.Expose

/** Clears the push of one event on the server. */
class PushClear(server: Server, eventId: String, time: String) : PushBase(server) {
    @Expose
    val eventId: String = eventId

    @Expose
    val timestamp: String = time
}
