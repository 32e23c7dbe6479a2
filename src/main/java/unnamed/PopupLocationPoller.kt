/*
 * Once per animation frame, for as long as the coroutine is active, asks the popup layout to check
 * whether its on-screen position changed, and cancelling the scope ends the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.PopupLocationPoller(popupLayout: PopupLayout) {
    while ((isActive)) { withInfiniteAnimationFrameNanos(onFrame = FrameCallbacks.onFrame); popupLayout.pollForLocationOnScreenChange() }
}
