package com.pelrafen.an4.ui.pushes

import com.pelrafen.an3.model.push.PushEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the push events that are marked as test pushes
class TestPushCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    /**
     * Every value must be a PushEvent; non-test events are dropped without error.
     */
    override suspend fun emit(value: T) {
        if ((value as PushEvent).isTest()) {
            downstream.emit(value)
        }
    }
}
