/*
 * Runs a pointer input loop that, for each gesture, builds a new tooltip gesture handler from the
 * shared coroutine scope and tooltip state, then calls its handle method.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun TooltipGestureCoroutine(
    coroutineScope: CoroutineScope,
    pointerScope: PointerInputScope,
    tooltipState: TooltipState
) {
    pointerScope.awaitEachGesture {
        with(TooltipGestureHandler(coroutineScope, tooltipState)) { handle() }
    }
}
