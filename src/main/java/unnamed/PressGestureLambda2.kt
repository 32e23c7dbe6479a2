/*
 * Runs onTap for a press whose down position passes the predicate, when the press ends in a
 * release rather than a cancel or the pressed state then reads false.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class PressGestureLambda2(
    private val pressedState: MutableState<Boolean>,
    private val onTap: () -> Unit,
    private val predicate: (Offset) -> Boolean
) {
    /**
     * offset - position of the press
     */
    suspend fun PressGestureScope.invoke(offset: Offset) {
        val containsOffset = predicate(offset)
        val isRelease = tryAwaitRelease()
        if ((isRelease || !pressedState.value) && containsOffset) {
            onTap()
        }
    }
}
