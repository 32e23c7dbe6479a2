// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.components.backstack.operation

import com.fendetor.appyx.components.backstack.BackStack
import com.fendetor.appyx.interactions.model.Element

/** Shows [target] on top of the stack, unless it is already the one shown. */
fun <InteractionTarget : Any> BackStack<InteractionTarget>.push(target: InteractionTarget) = updateElements {
    if (it.last().interactionTarget == target) it else it + Element(target)
}

/** Drops the shown element, going back to the one below it; the root stays. */
fun <InteractionTarget : Any> BackStack<InteractionTarget>.pop() = updateElements {
    if (it.size > 1) it.dropLast(1) else it
}

/** Puts [target] in place of the shown element, unless it is already the one shown. */
fun <InteractionTarget : Any> BackStack<InteractionTarget>.replace(target: InteractionTarget) = updateElements {
    if (it.last().interactionTarget == target) it else it.dropLast(1) + Element(target)
}

/** Leaves [target] alone on the stack; the shown element stays as it is when it already shows [target]. */
fun <InteractionTarget : Any> BackStack<InteractionTarget>.newRoot(target: InteractionTarget) = updateElements {
    listOf(it.last().takeIf { top -> top.interactionTarget == target } ?: Element(target))
}
