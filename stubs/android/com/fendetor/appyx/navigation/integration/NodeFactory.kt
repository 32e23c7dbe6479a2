// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.integration

import com.fendetor.appyx.navigation.modality.NodeContext
import com.fendetor.appyx.navigation.node.Node

/** Builds the root node of a [NodeHost]. */
fun interface NodeFactory<N : Node<*>> {
    fun create(nodeContext: NodeContext): N
}
