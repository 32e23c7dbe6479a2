/*
 * Handles one right-click by consuming the secondary-button press and passing its position to
 * onTap before waiting for the release.
 */
package unnamed

import androidx.compose.foundation.contextmenu.awaitFirstRightClickDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class RightClickTapDetector(private val onTap: (Offset) -> Unit) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstRightClickDown()
        down.consume()
        // onTap fires on press; a cancelled gesture consumes nothing afterwards.
        onTap(down.position)

        // Wait for release and consume
        waitForUpOrCancellation()?.consume()
    }
}
