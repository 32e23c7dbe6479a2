/*
 * Predicate for destinations that returns true when the destination's id has no entry in the
 * controller's backStackMap; both kinds run the identical test.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavBackStackFilter(
    val controller: NavController,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val destination = (p1 as NavDestination)
            !controller.backStackMap.containsKey(destination.id)
        }
        else -> {
            val destination = (p1 as NavDestination)
            !controller.backStackMap.containsKey(destination.id)
        }
    }
}
