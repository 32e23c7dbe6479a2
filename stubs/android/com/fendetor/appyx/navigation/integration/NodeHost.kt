// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.integration

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.navigation.modality.NodeContext
import com.fendetor.appyx.navigation.node.Node
import com.fendetor.appyx.navigation.platform.AndroidLifecycle

/**
 * Shows the root node that [factory] builds. The node is built once and kept across recompositions
 * (a later factory is not used); when the activity is recreated it is built again from its saved state.
 */
@Composable
fun <N : Node<*>> NodeHost(
    @Suppress("UNUSED_PARAMETER") lifecycle: AndroidLifecycle,
    integrationPoint: ActivityIntegrationPoint,
    modifier: Modifier = Modifier,
    factory: NodeFactory<N>,
) {
    val node = rememberSaveable(
        saver = Saver<N, HashMap<String, Any?>>(
            save = { it.saveInstanceState() },
            restore = { factory.create(NodeContext(it)) },
        )
    ) { factory.create(NodeContext(null)) }
    CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides integrationPoint.activity) {
        node.Content(modifier)
    }
}
