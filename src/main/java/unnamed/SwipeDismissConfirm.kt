/*
 * Confirms every swipe-to-dismiss state change by always returning true.
 */
package unnamed

import androidx.compose.material3.SwipeToDismissBoxValue

object SwipeDismissConfirm : Function1<SwipeToDismissBoxValue, Boolean> {
    override fun invoke(value: SwipeToDismissBoxValue): Boolean = true
}
