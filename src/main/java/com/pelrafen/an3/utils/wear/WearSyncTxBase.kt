/*
 * Sends a named text message to every node that ConnectedNodesCollector emits, returning a cold
 * Flow of Int results. Nothing is sent until that flow is collected. Each node id goes through
 * SendMessageMapper, and each result goes to SendDataLambda. Upstream exceptions are handed to
 * ErrorLoggingCollector inside catch.
 */
package com.pelrafen.an3.utils.wear

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.ConnectedNodesCollector
import unnamed.ErrorLoggingCollector
import unnamed.MessageSender
import unnamed.NodeDisplayNameLogger
import unnamed.SendDataLambda
import unnamed.SendMessageMapper

abstract class WearSyncTxBase(protected val context: Context) {

    suspend fun sendData(name: String, data: String = ""): Flow<Int> {
        Timber.i("send data: $name")

        val nodesId: Flow<String> = flow(ConnectedNodesCollector(this))
            .onEach(NodeDisplayNameLogger())
            .map { it.id }

        return nodesId
            .flatMapConcat(SendMessageMapper(this, name, data))
            .onEach(SendDataLambda(name))
            .catch(ErrorLoggingCollector())
    }

    internal fun sendMessage(nodeId: String, name: String, data: String): Flow<Int> {
        return flow(MessageSender(this, nodeId, name, data))
    }
}
