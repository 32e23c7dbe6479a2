/*
 * Emits one page of alert events for a time window, from one camera or from every camera.
 */
package com.pelrafen.an3.api.axxonnext

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.AlertEventsFlow(
    cameraId: String,
    api: AxxonNextAlerts,
    timeParams: AxxonNextClient.TimeHolder,
    pageSize: Int,
    currentSkip: Int
) {
    // An empty camera id selects the query over all cameras. Otherwise results are limited to that
    // camera. Both calls page the same way: pageSize items after skipping currentSkip.
    if (cameraId.isNotEmpty()) emit(
        api.alertsApi.eventsAlerts(
            cameraId,
            timeParams.from,
            timeParams.to,
            pageSize,
            currentSkip
        )
    )
    else emit(
        api.alertsApi.eventsAlertsAll(
            timeParams.from,
            timeParams.to,
            pageSize,
            currentSkip
        )
    )
}
