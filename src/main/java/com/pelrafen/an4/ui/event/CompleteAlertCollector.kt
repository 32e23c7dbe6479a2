/*
 * Completes the model's alert once for each upstream alerts value and emits the Boolean result
 * downstream. Each call sends a state built from the given message and severity.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateRest
import com.pelrafen.an3.model.axxonnext.alerts.EReviewerType
import com.pelrafen.an3.model.axxonnext.alerts.ESeverity
import com.pelrafen.an3.model.axxonnext.alerts.EState
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import kotlinx.coroutines.flow.FlowCollector

class CompleteAlertCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val model: EventItemModel,
    private val message: String,
    private val severity: Severity,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val alerts = value as ClientApi.Alerts
        collector.emit(
            alerts.completeAlert(
                model.event.entityId,
                model.event.alertId,
                AlertStateRest().apply {
                    this.message = this@CompleteAlertCollector.message
                    this.name = ""
                    // The reviewer is copied from the alert's current state, and the reviewer type
                    // is always user.
                    reviewer = model.event.alertState.reviewer
                    reviewerType = EReviewerType.RT_USER
                    // Maps by position, not by name: the Severity constant at ordinal 2 becomes
                    // ESeverity.values()[2]. Both enums must therefore list matching constants in
                    // the same order, or the index throws.
                    this.severity = ESeverity.values()[this@CompleteAlertCollector.severity.ordinal]
                    // The same positional mapping keeps the alert's current state instead of
                    // changing it.
                    state = EState.values()[model.event.alertState.state.ordinal]
                },
            )
        )
    }

}
