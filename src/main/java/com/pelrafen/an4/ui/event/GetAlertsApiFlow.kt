/*
 * Turns a client flow into an alerts API flow. Collection fails with RuntimeException as soon as
 * any client has no alerts API.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ClientApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetAlertsApiFlow(
    private val source: Flow<Client>,
) : Flow<ClientApi.Alerts> {

    override suspend fun collect(collector: FlowCollector<ClientApi.Alerts>) {
        source.collect(GetAlertsApiCollector(collector = collector))
    }

}
