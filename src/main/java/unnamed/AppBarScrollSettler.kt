/*
 * Applies the end-of-fling settle step to an app bar scroll behavior, using that behavior's own
 * state, fling spec and snap spec; kind decides which behavior type it is cast to and which settle
 * function runs.
 */
package unnamed

import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.settleAppBar
import androidx.compose.material3.settleAppBarBottom
import kotlinx.coroutines.CoroutineScope

// Settles a top app bar (kinds 0 and 1) or a bottom app bar (other kinds) after a fling.
internal class AppBarScrollSettler(
    private val behavior: Any,
    private val kind: Int,
) : suspend CoroutineScope.(Float) -> Unit {
    /**
     * The scope argument is unused; kind must match the runtime type of behavior, or the cast
     * throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        when (kind) {
            0, 1 -> {
                val d: TopAppBarScrollBehavior = behavior as TopAppBarScrollBehavior
                settleAppBar(
                    d.state,
                    velocity,
                    d.flingAnimationSpec,
                    d.snapAnimationSpec
                )
            }
            else -> {
                val d: BottomAppBarScrollBehavior = behavior as BottomAppBarScrollBehavior
                settleAppBarBottom(
                    d.state,
                    velocity,
                    d.flingAnimationSpec,
                    d.snapAnimationSpec
                )
            }
        }
    }
}
