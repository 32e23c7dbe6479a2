/*
 * Composes the content for one back stack entry in an animated nav host. It picks the entry to
 * show and, when there is one, renders it inside that entry's local owners, backed by the saveable
 * state holder.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider

@Suppress("FunctionName")
internal class NavHostContentLambda(
    private val saveableStateHolder : SaveableStateHolder,
    private val transitionState : MutableState<Boolean>,
    private val backStackState : State<List<NavBackStackEntry>>,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unless the state is set, the entry is only shown while it is still in the back stack
        val curEntry = if (transitionState.value) entry else backStackState.value.lastOrNull { it == entry }
        // A null entry means nothing is composed, e.g. when the state is false and the entry was
        // already popped.
        if (curEntry != null) {
            curEntry.LocalOwnersProvider(saveableStateHolder) {
                @Suppress("UNCHECKED_CAST")
                (androidx.navigation.compose.d(curEntry, animatedContentScope) as (Composer, Int) -> Unit)
                    .invoke(currentComposer, 0)
            }
        }
    }
}
