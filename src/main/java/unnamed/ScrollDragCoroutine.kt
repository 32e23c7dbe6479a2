/*
 * Stores the current ScrollScope in logic's h, then runs block on logic's i; the assignment comes
 * first, so h is already set while block runs.
 */
package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic

class ScrollDragCoroutine(
    private val logic: ScrollingLogic,
    private val block: suspend NestedScrollScope.() -> Unit
) {
    suspend operator fun invoke(scope: ScrollScope) {
        with(logic) {
            h = scope
            block(i)
        }
    }
}
