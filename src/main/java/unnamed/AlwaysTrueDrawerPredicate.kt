/*
 * A drawer-state predicate that accepts every DrawerValue, shared through one companion instance.
 */
package unnamed

import androidx.compose.material.DrawerValue

class AlwaysTrueDrawerPredicate : Function1<DrawerValue, Boolean> {
    companion object {
        val ALWAYS_TRUE = AlwaysTrueDrawerPredicate()
    }

    override fun invoke(p1: DrawerValue): Boolean = true
}
