/*
 * Suspends while the sheet state settles toward an anchor using the given fling velocity.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetSettler(private val state: SheetState, private val velocity: Float) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.settle(velocity)
    }
}
