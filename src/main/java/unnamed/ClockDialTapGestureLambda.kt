/*
 * Sends tap gestures on the clock dial to its node: each press position goes to node.onPress, and
 * each completed tap position goes to node.onTap.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.tapGestures(node: ClockDialNode) {
    detectTapGestures(
        onPress = { it: Offset ->
            node.onPress(it)
        },
        onTap = { it: Offset ->
            node.onTap(it)
        }
    )
}
