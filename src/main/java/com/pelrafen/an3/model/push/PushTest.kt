package com.pelrafen.an3.model.push

import com.pelrafen.an3.model.Server
import com.google.gson.annotations.Expose

/** Asks the server to send a test push to this device. */
class PushTest(server: Server, token: String?, appId: String) : PushBase(server) {
    @Expose
    val deviceToken: String? = token

    @Expose
    val bundleId: String = appId
}
