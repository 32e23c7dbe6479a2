/*
 * Emits one response to a batch active-alerts request sent with a default-constructed body.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.axxonnext.alerts.BatchGetActiveAlertsRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.BatchActiveAlertsFlow(alerts: AxxonNextAlerts) {
    emit(alerts.alertsApi.batchGetActiveAlerts(BatchGetActiveAlertsRequest()))
}
