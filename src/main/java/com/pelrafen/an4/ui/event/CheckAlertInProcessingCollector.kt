/*
 * Maps each upstream client to its server username and emits that string. Values that are not
 * Client fail the unchecked cast.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.FlowCollector

class CheckAlertInProcessingCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val client = value as Client
        collector.emit(
            client.server.username,
        )
    }

}
