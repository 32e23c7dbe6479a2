/*
 * Runs Compose drag detection in a pointer-input scope and hands each drag to a DragGestureHandler
 * built from two float values and their mutable states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects drag gestures with [detectDragGestures] and hands every drag to a [DragGestureHandler].
 */
internal class DragGestureCollector(
    private val firstValue: Float,
    private val firstState: MutableState<Float>,
    private val secondValue: Float,
    private val secondState: MutableState<Float>
) : suspend PointerInputScope.() -> Unit {
    /**
     * The handler is created once per invocation, and detectDragGestures keeps listening until the
     * scope is cancelled.
     */
    override suspend fun invoke(p1: PointerInputScope) =
        p1.detectDragGestures(onDrag = DragGestureHandler(firstValue, firstState, secondValue, secondState))
}
