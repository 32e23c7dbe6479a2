@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.layout

/**
 * content receives the shared transition scope and a modifier to apply to its root.
 */
@ExperimentalSharedTransitionApi
@Composable
public fun LookaheadScope.SharedTransitionScope(
    content: @Composable SharedTransitionScope.(Modifier) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered once, so every recomposition hands content the same scope instance.
    val sharedTransitionScopeImpl = remember {
        SharedTransitionScopeImpl(this, coroutineScope)
    }
    // This modifier measures the child with the incoming constraints, keeps its size, places it at
    // the origin (storing its coordinates as the scope's root, or lookahead root while looking
    // ahead) and draws it with the scope's overlay on top.
    content(
        sharedTransitionScopeImpl,
        Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    val coords = coordinates
                    if (coords != null) {
                        if (!isLookingAhead) {
                            sharedTransitionScopeImpl.root = coords
                        } else {
                            sharedTransitionScopeImpl.nullableLookaheadRoot = coords
                        }
                    }
                    placeable.place(0, 0)
                }
            }
            .drawWithContent {
                drawContent()
                sharedTransitionScopeImpl.drawInOverlay(this)
            }
    )
    DisposableEffect(Unit) {
        onDispose {
        }
    }
}
