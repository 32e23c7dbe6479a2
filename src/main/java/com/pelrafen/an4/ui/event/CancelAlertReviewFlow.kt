/*
 * Wraps an alerts flow so that nothing is cancelled until collect is called. Each collect restarts
 * the source and runs one cancel per value it emits.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.ClientApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelAlertReviewFlow(
    private val source: Flow<ClientApi.Alerts>,
    private val model: EventItemModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            CancelAlertReviewCollector(
                collector = collector,
                model = model,
            )
        )
    }

}
