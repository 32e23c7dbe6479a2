/*
 * Unwraps each upstream client into its alerts API and emits it. A client with no alerts API
 * throws, which aborts the whole collection.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ClientApi
import kotlinx.coroutines.flow.FlowCollector

class GetAlertsApiCollector<T>(
    private val collector: FlowCollector<ClientApi.Alerts>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val alerts = (value as Client).alerts()
        if (alerts != null) {
            collector.emit(alerts)
        } else {
            throw RuntimeException()
        }
    }

}
