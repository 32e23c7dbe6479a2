/*
 * Scrolls to targetOffset at user-input priority, cancelling any running scroll of equal or lower
 * priority before this one starts.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.y

class UserScrollSuspend(
    private val scrollLogic: y,
    private val targetOffset: Long
) {
    suspend fun run() {
        scrollLogic.L.scroll(
            scrollPriority = MutatePriority.UserInput,
            block = ScrollToOffsetBlock(targetOffset)
        )
    }
}
