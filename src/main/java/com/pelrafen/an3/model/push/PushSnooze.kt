package com.pelrafen.an3.model.push

import com.pelrafen.an3.model.Server
import com.google.gson.annotations.Expose

/** Asks the server to hold pushes back between two times. */
class PushSnooze(server: Server, from: String, to: String) : PushBase(server) {
    @Expose
    val from: String = from

    @Expose
    val to: String = to
}
