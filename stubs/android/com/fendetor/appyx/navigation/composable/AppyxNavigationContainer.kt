// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.composable

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.navigation.node.Node

/**
 * Shows the child node of the last element of [appyxComponent], fading between them, and goes back
 * one step on system back while there is a step to go back to. The UI state of each element below
 * the shown one is kept until it leaves the stack.
 */
@Composable
fun <InteractionTarget : Any> Node<InteractionTarget>.AppyxNavigationContainer(
    appyxComponent: AppyxComponent<InteractionTarget>,
    modifier: Modifier = Modifier,
) {
    val all = appyxComponent.elements.collectAsState().value.all
    // Registered before the screens' own BackHandlers, so theirs, registered later, are asked first.
    BackHandler(enabled = all.size > 1) { appyxComponent.goBack() }
    val stateHolder = rememberSaveableStateHolder()
    val known = remember { HashSet<String>() }
    SideEffect {
        val kept = all.mapTo(HashSet()) { it.id }
        (known - kept).forEach(stateHolder::removeState)
        known.clear()
        known += kept
        keepChildren(kept)
    }
    Crossfade(targetState = all.last(), modifier = modifier, animationSpec = appyxComponent.animationSpec, label = "BackStackFader") { element ->
        val child = remember(element.id) { childNode(element) }
        stateHolder.SaveableStateProvider(element.id) { child.Content(Modifier) }
    }
}
