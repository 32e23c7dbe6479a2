/*
 * Moves a vertical offset by the vertical drag delta and consumes every pointer change. Drags do
 * nothing until offset, minHeight and maxHeight are all non-null.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.dragDetection(
    offset: MutableState<Float?>,
    isDragging: MutableState<Boolean>,
    maxHeight: MutableState<Float?>,
    minHeight: MutableState<Float?>,
) {
    detectDragGestures(
        onDrag = { change, dragAmount ->

            change.consume()

            minHeight.value?.let { min ->
                maxHeight.value?.let { maxHeight ->

                    offset.value?.plus(dragAmount.y)?.let { newValue ->

                        if (newValue >= min && newValue <= maxHeight) {
                            // A move that would leave the range is dropped rather than clamped.
                            // With min 0, max 100 and offset 95, a drag of +10 leaves the offset
                            // at 95.
                            offset.value = newValue
                        }
                    }
                }
            }
        }
    )
}
