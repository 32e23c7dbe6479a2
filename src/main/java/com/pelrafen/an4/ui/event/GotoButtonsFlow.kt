/*
 * Each collection sends upstream values of any type through a GotoButtonsCollector built with the
 * model, and the downstream collector receives pairs of Client and Camera.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GotoButtonsFlow(
    private val upstream: Flow<Any>,
    private val model: EventItemModel
) : Flow<Pair<Client, Camera>> {

    override suspend fun collect(collector: FlowCollector<Pair<Client, Camera>>) {
        upstream.collect(GotoButtonsCollector(collector, model))
    }
}
