/*
 * Adapts a single-element collector to a stream of element sets by forwarding only the first
 * element of each set.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.model.Element
import kotlinx.coroutines.flow.FlowCollector

internal class FirstElementCollector(private val collector: FlowCollector<Element<NavTarget>>) :
    FlowCollector<AppyxComponent.Elements<NavTarget>> {
    override suspend fun emit(value: AppyxComponent.Elements<NavTarget>) {
        // An empty set makes first() throw NoSuchElementException, which ends the collection.
        collector.emit(value.all.first())
    }
}
