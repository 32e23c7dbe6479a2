/*
 * Captures every argument of a NavHost call in fields, so the whole call can run later from one
 * composable invoke, where variant decides which overload receives them. The transitions, the size
 * transform and the graph builder pass through unchanged.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Calls one of two `NavHost` overloads with the same arguments:
 * variant 0 passes [graphRoute] as the start destination class and [startRoute] as the graph route;
 * any other variant passes [startRoute] as the start destination and [graphRoute] as the graph route.
 */
class NavHostLambda(
    private val variant: Int,
    private val navController: NavHostController,
    private val startRoute: Any,
    private val modifier: Modifier,
    private val alignment: Alignment,
    private val graphRoute: KClass<*>,
    private val typeMap: Map<KType, NavType<*>>,
    private val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    private val popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    private val sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
    private val builder: NavGraphBuilder.() -> Unit,
) {
    /**
     * Must be called from composition, because both NavHost overloads are composable and build the
     * graph by running builder.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the first branch; every other value, negatives included, falls to else,
        // where startRoute is passed uncast, so either a route object or a class compiles.
        when (variant) {
            // This branch casts startRoute to KClass, so variant 0 needs a class such as
            // SomeRoute::class. Passing a route instance such as SomeRoute(id = 1) throws
            // ClassCastException before NavHost runs.
            0 -> NavHost(
                navController,
                graphRoute,
                modifier,
                alignment,
                startRoute as KClass<*>,
                typeMap,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                sizeTransform,
                builder,
            )
            else -> NavHost(
                navController,
                startRoute,
                modifier,
                alignment,
                graphRoute,
                typeMap,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                sizeTransform,
                builder,
            )
        }
    }
}
