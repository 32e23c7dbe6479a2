/*
 * Runs the cursor animation state's step that snaps the cursor visible and animates it, as a
 * suspending job in a coroutine scope.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.CoroutineScope

class CursorVisibilityAnimationJob(
    private val animationState: CursorAnimationState
) {
    suspend fun CoroutineScope.invoke() {
        animationState.snapToVisibleAndAnimate()
    }
}
