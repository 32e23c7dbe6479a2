/*
 * Waits for all pointers to lift and calls onTap with the up position.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

suspend fun AwaitPointerEventScope.`tapUpGesture`(onTap: (Offset) -> Unit) {
    val up = waitForUpOrCancellation()
    // A cancelled gesture yields null, so no tap fires.
    if (up != null) {
        onTap(up.position)
    }
}
