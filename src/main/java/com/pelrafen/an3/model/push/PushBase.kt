/*
 * Base for push payloads exposing a constant v and the server's numeric id.
 */
package com.pelrafen.an3.model.push

import com.pelrafen.an3.model.Server
import com.google.gson.annotations.Expose

abstract class PushBase(server: Server) {
    @Expose
    val v = 1

    @Expose
    val serverId: Int

    init {
        serverId = server.id.toInt()
    }
}
