/*
 * Dispatches a post-fling through holder.a with the given velocity. When reversed it is the first
 * argument with zero second; otherwise zero comes first.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

class NestedFlingDispatch(
    val reversed: Boolean,
    val holder: AndroidViewHolder,
    val velocity: Velocity
) {
    suspend operator fun invoke() {
        if (!reversed) {
            holder.a.dispatchPostFling(Velocity.Zero, velocity)
        } else {
            holder.a.dispatchPostFling(velocity, Velocity.Zero)
        }
    }
}
