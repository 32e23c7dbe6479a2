/*
 * Exposes a string flow: collecting it collects the client source and forwards each client's
 * server username to the collector.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAlertInProcessingFlow(
    private val source: Flow<Client>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CheckAlertInProcessingCollector(collector = collector))
    }

}
