// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.components.backstack

import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.model.Element
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stack itself: [initialTarget] as its only element, unless [savedStateMap] holds a stack saved
 * before the activity was recreated.
 */
class BackStackModel<InteractionTarget : Any>(
    initialTarget: InteractionTarget,
    savedStateMap: Map<String, Any?>?,
) {
    internal val elements = MutableStateFlow(AppyxComponent.Elements(restore(savedStateMap) ?: listOf(Element(initialTarget))))

    @Suppress("UNCHECKED_CAST")
    private fun restore(saved: Map<String, Any?>?): List<Element<InteractionTarget>>? {
        val targets = saved?.get(KEY_TARGETS) as? List<InteractionTarget> ?: return null
        val ids = saved[KEY_IDS] as List<String>
        return targets.zip(ids) { target, id -> Element(target, id) }.ifEmpty { null }
    }

    internal fun saveInstanceState(state: MutableMap<String, Any?>) {
        val all = elements.value.all
        state[KEY_TARGETS] = ArrayList<Any>(all.map { it.interactionTarget })
        state[KEY_IDS] = ArrayList(all.map { it.id })
    }

    private companion object {
        const val KEY_TARGETS = "BackStackModel.targets"
        const val KEY_IDS = "BackStackModel.ids"
    }
}
