// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.model.AppyxComponent
import com.fendetor.appyx.interactions.model.Element
import com.fendetor.appyx.navigation.modality.NodeContext

/** A piece of UI; a parent node shows a child node for each element of its [appyxComponent]. */
abstract class Node<InteractionTarget : Any>(
    val appyxComponent: AppyxComponent<InteractionTarget>? = null,
    val nodeContext: NodeContext,
) {
    private val children = HashMap<String, Node<*>>()

    @Composable
    abstract fun Content(modifier: Modifier)

    /** Builds the node shown for [navTarget]; called once for each element while it stays on the stack. */
    open fun buildChildNode(navTarget: InteractionTarget, nodeContext: NodeContext): Node<*> =
        error("${this::class.simpleName} has no child nodes")

    internal fun childNode(element: Element<InteractionTarget>): Node<*> =
        children.getOrPut(element.id) { buildChildNode(element.interactionTarget, NodeContext(null)) }

    /** Forgets the child nodes of elements that left the stack. */
    internal fun keepChildren(ids: Set<String>) = children.keys.retainAll(ids)

    internal fun saveInstanceState(): HashMap<String, Any?> =
        HashMap<String, Any?>().also { appyxComponent?.saveInstanceState(it) }
}

/** A node without children that shows [content]. */
fun node(nodeContext: NodeContext, content: @Composable (Modifier) -> Unit): Node<Any> =
    object : Node<Any>(nodeContext = nodeContext) {
        @Composable
        override fun Content(modifier: Modifier) = content(modifier)
    }
