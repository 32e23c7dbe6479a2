/*
 * Converts a flow of ConnectionEntity rows into Server values, one for each row, in upstream
 * order. Nothing is cached, so each collect runs upstream again.
 */
package com.pelrafen.an4.ui.share_qr

import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored connections to local Server models.
class ShareServerQrServerFlow(
    private val upstream: Flow<ConnectionEntity>
) : Flow<Server> {

    override suspend fun collect(collector: FlowCollector<Server>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Server>
    ) : FlowCollector<ConnectionEntity> {
        override suspend fun emit(value: ConnectionEntity) {
            // Only id, url and name are passed to Server.createLocal.
            val server = Server.createLocal(
                value.id,
                value.url,
                value.name,
            )
            // emit suspends until downstream has handled the Server, so upstream cannot move ahead
            // of the consumer.
            downstream.emit(server)
        }
    }
}
