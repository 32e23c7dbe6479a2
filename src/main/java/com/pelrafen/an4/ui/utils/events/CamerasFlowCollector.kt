/*
 * Forwards each client's cameras as one list, ordered by name with active cameras ahead of
 * inactive ones.
 */
package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.FlowCollector

internal class CamerasFlowCollector(private val collector: FlowCollector<List<Camera>>) :
    FlowCollector<Client> {

    /**
     * Both sorts are stable, so the second keeps name order inside each group: B active, A
     * inactive, C active becomes B, C, A, since false sorts before true.
     */
    override suspend fun emit(value: Client) {
        // Sorted, then active cameras moved to the front
        collector.emit(
            value.configuration().cameras()
                .sortedWith { first, second -> first.name.compareTo(second.name) }
                .sortedBy { it.active.not() }
                .toList()
        )
    }
}
