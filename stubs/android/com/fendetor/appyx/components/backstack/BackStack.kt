// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.components.backstack

import com.fendetor.appyx.components.backstack.operation.pop
import com.fendetor.appyx.components.backstack.ui.fader.BackStackFader
import com.fendetor.appyx.components.backstack.ui.fader.UiContext
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.model.Element
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A back stack: shows its last element; push, pop, replace and newRoot change it. */
class BackStack<InteractionTarget : Any>(
    private val model: BackStackModel<InteractionTarget>,
    visualisation: (UiContext) -> BackStackFader,
) : AppyxComponent<InteractionTarget> {
    override val elements: StateFlow<AppyxComponent.Elements<InteractionTarget>> get() = model.elements
    override val animationSpec = visualisation(UiContext()).animationSpec

    override fun goBack() = pop()

    override fun saveInstanceState(state: MutableMap<String, Any?>) = model.saveInstanceState(state)

    /** Replaces the stack by what [change] makes of it; safe from any thread. */
    internal fun updateElements(change: (List<Element<InteractionTarget>>) -> List<Element<InteractionTarget>>) =
        model.elements.update { AppyxComponent.Elements(change(it.all)) }
}
