/*
 * Builds and checks a client for the server, connects it, posts the builder's device id to the
 * configuration API for non-cloud servers, logs, then emits a Success result.
 */
package com.pelrafen.an3.api.common

import com.pelrafen.an3.model.Server
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ClientBuilder.ConnectionResult>.ConnectClientFlow(
    builder: ClientBuilder,
    server: Server
) {
    val client = builder.buildNcheck(server)
    client.connect()

    if (!server.isCloud()){
        val configuration = client.configuration()

        configuration.postDeviceId(builder.deviceId)
    }
    builder.logger.info("client connected: ${server.id}: ${client.server.name}, version: ${server.version}")
    emit(ClientBuilder.ConnectionResult.Success(client))
}
