/*
 * Turns a flow of element sets into a flow of their first elements, with FirstElementCollector
 * doing the mapping.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.model.Element
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstElementFlow(private val upstream: Flow<AppyxComponent.Elements<NavTarget>>) :
    Flow<Element<NavTarget>> {
    override suspend fun collect(collector: FlowCollector<Element<NavTarget>>) {
        // Each collect call starts its own upstream collection, so separate collectors share no
        // state.
        upstream.collect(FirstElementCollector(collector))
    }
}
