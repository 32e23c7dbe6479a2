/*
 * Holds one NavHost call's arguments and replays them whenever Compose invokes it with a composer.
 * The transitions and sizeTransform are kept as untyped functions and handed straight to NavHost.
 * The changed and defaults values carry the bit flags of the first call, and every kind makes the
 * same call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// Re-runs NavHost with the saved arguments when its recompose scope restarts.
class NavHostComposable(
    val navController: NavHostController,
    val navGraph: NavGraph,
    val modifier: Modifier,
    val alignment: Alignment,
    val enterTransition: Function1<Any?, Any?>,
    val exitTransition: Function1<Any?, Any?>,
    val popEnterTransition: Function1<Any?, Any?>,
    val popExitTransition: Function1<Any?, Any?>,
    val sizeTransform: Function1<Any?, Any?>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored, so each replay passes the flags captured from the original call.
     */
    override fun invoke(composer: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Setting the lowest bit of changed forces this call to recompose instead of
                // skipping, and updateChangedFlags adjusts the other bits for a restarted call;
                // defaults keeps one bit per parameter that takes its default value.
                NavHost(
                    navController = navController,
                    graph = navGraph,
                    modifier = modifier,
                    contentAlignment = alignment,
                    enterTransition = enterTransition,
                    exitTransition = exitTransition,
                    popEnterTransition = popEnterTransition,
                    popExitTransition = popExitTransition,
                    sizeTransform = sizeTransform,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }
            // These positional arguments map to the same parameters as the named ones in the other
            // branches.
            1 -> {
                NavHost(
                    navController,
                    navGraph,
                    modifier,
                    alignment,
                    enterTransition,
                    exitTransition,
                    popEnterTransition,
                    popExitTransition,
                    sizeTransform,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }
            else -> {
                NavHost(
                    navController = navController,
                    graph = navGraph,
                    modifier = modifier,
                    contentAlignment = alignment,
                    enterTransition = enterTransition,
                    exitTransition = exitTransition,
                    popEnterTransition = popEnterTransition,
                    popExitTransition = popExitTransition,
                    sizeTransform = sizeTransform,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }
        }
    }
}
