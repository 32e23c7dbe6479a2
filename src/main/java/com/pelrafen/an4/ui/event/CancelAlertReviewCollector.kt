/*
 * Cancels the model's alert once for each upstream alerts value, using the event's sourceId and
 * alertId, and emits each cancelAlert result downstream.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.ClientApi
import kotlinx.coroutines.flow.FlowCollector

class CancelAlertReviewCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val model: EventItemModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: an upstream value of another type throws ClassCastException and ends
        // collection.
        val alerts = value as ClientApi.Alerts
        collector.emit(
            alerts.cancelAlert(
                model.event.sourceId,
                model.event.alertId,
            )
        )
    }

}
