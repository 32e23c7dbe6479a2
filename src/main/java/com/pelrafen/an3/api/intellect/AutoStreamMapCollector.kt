/*
 * Hands each auto event to the wrapped collector unchanged, with no mapping or filtering applied.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.AutoEvent
import kotlinx.coroutines.flow.FlowCollector

class AutoStreamMapCollector(private val collector: FlowCollector<AutoEvent>) :
    FlowCollector<AutoEvent> {

    override suspend fun emit(value: AutoEvent) {
        collector.emit(value)
    }
}
