/*
 * Launches a blink coroutine that is handed whatever state.a held before, then tries to store the
 * new job in state.a with a compare-and-set, returning true if it was stored and false if another
 * value got there first.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CursorAnimationStarter(
    val state: CursorAnimationState,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val previousJob = state.a.getAndSet(null)

        val job = scope.launch {
            CursorBlinkJob(previousJob, state).blink()
        }

        // The loop only goes round again when compareAndSet fails but get() then reads null.
        while (true) {
            if (state.a.compareAndSet(null, job)) {
                return true
            }

            // Another job was stored meanwhile
            if (state.a.get() != null) {
                return false
            }
        }
    }
}
