/*
 * Blinks a text cursor by switching its alpha between shown and hidden every 500 ms until the
 * coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class CursorBlinkJob(
    private val job: Job?,
    private val cursorState: CursorAnimationState
) {
    suspend fun blink() {
        // Waits for any earlier blink job to finish cancelling, so its loop stops before this one
        // starts.
        job?.cancelAndJoin()
        try {
            while (true) {
                cursorState.cursorAlpha = 1.0f
                delay(500L)
                cursorState.cursorAlpha = 0.0f
                delay(500L)
            }
        } finally {
            // Cancellation ends the loop and leaves the cursor hidden.
            cursorState.cursorAlpha = 0.0f
        }
    }
}
