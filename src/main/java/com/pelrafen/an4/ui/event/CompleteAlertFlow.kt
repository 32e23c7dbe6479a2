/*
 * Defers alert completion until collection. Each collect runs the source and completes the model's
 * alert, with the stored message and severity, for every alerts value the source emits.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompleteAlertFlow(
    private val source: Flow<ClientApi.Alerts>,
    private val model: EventItemModel,
    private val message: String,
    private val severity: Severity,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            CompleteAlertCollector(
                collector = collector,
                model = model,
                message = message,
                severity = severity,
            )
        )
    }

}
