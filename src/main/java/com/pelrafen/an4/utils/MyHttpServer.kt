/*
 * Runs an embedded http4k server on Jetty with two routes. GET /ping answers with a fixed JSON
 * body. POST /connection parses the request body into ConnectionData, hands it to onDataReceived
 * and replies 201 Created. The server is built and started as soon as the object is constructed,
 * and start and stop act on that same instance.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an4.ui.login.ConnectionData

import org.http4k.core.HttpHandler
import org.http4k.core.Status
import org.http4k.routing.bind
import org.http4k.routing.routes
import org.http4k.server.Http4kServer
import org.http4k.server.Jetty
import org.http4k.server.asServer

import timber.log.Timber

class MyHttpServer(
    port: Int = 1338,
    onDataReceived: (ConnectionData) -> Unit
) {
    var server: Http4kServer? = null

    init {
        Timber.i("start server on port: $port")
        val app: HttpHandler = routes(
            // Health check endpoint
            "/ping" bind org.http4k.core.Method.GET to {
                org.http4k.core.Response(Status.OK)
                    .header(
                        "content-type",
                        "application/json"
                    )
                    .body("{ \"name\": \"Jordan\" }")
            },

            "/connection" bind org.http4k.core.Method.POST to { request ->
                onDataReceived.invoke(ConnectionData.fromJson(request.bodyString()))
                // CREATED is sent only after onDataReceived has returned.
                org.http4k.core.Response(Status.CREATED)
            }
        )
        server = app.asServer(Jetty(port))
        server?.start()
    }

    fun start() {
        server?.start()
    }

    fun stop() {
        server?.stop()
    }
}
