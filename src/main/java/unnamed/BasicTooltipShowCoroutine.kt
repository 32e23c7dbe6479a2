/*
 * Shows the held tooltip state at user-input mutate priority when invoked.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.MutatePriority

class BasicTooltipShowCoroutine(val state: BasicTooltipState) {
    suspend operator fun invoke() {
        state.show(MutatePriority.UserInput)
    }
}
