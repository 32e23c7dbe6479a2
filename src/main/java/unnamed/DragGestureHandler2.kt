/*
 * Adapts drag detection into a suspend function of PointerInputScope, so it can be passed as a
 * pointer-input block; drag events go to a DragCallback that shares the three given states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler2(
    private val longState: MutableState<Long?>,
    private val setState: MutableState<Set<Long>?>,
    private val flagState: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(p1: PointerInputScope) {
        p1.detectDragGestures(
            onDrag = DragCallback(
                longState,
                setState,
                flagState,
                1
            )
        )
    }
}
