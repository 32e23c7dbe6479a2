/*
 * Dismiss predicate that accepts every DismissValue by returning true.
 */
package unnamed

import androidx.compose.material.DismissValue

object AlwaysDismissPredicate: Function1<DismissValue, Boolean> {
    override fun invoke(it: DismissValue): Boolean {
        return true
    }
}
