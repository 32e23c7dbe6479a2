/*
 * Emits, into the calling flow, one response to an active-alerts request built from the caller's
 * parameters.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.axxonnext.alerts.GetActiveAlertsRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.ActiveAlertsFlow(
    alerts: AxxonNextAlerts,
    params: GetActiveAlertsRequest
) {
    emit(alerts.alertsApi.getActiveAlerts(params))
}
