// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.interactions.model

import androidx.compose.animation.core.FiniteAnimationSpec
import kotlinx.coroutines.flow.StateFlow

/** A navigation model: the elements it holds, and going back. */
interface AppyxComponent<InteractionTarget : Any> {
    /** The elements held, the root first and the shown one last. */
    val elements: StateFlow<Elements<InteractionTarget>>

    /** How the shown element fades into the next one. */
    val animationSpec: FiniteAnimationSpec<Float>

    /** Goes back one step; does nothing when only the root is left. */
    fun goBack()

    /** Writes what [elements] needs to be rebuilt after the activity is recreated. */
    fun saveInstanceState(state: MutableMap<String, Any?>)

    class Elements<InteractionTarget : Any>(val all: List<Element<InteractionTarget>>)
}
