/*
 * Turns pointer drag gestures into a component's drag callbacks and mirrors the drag into Compose
 * state. detect must run inside a pointer input scope. A drag start passes its position to the
 * component, the validator checks each drag delta, and a drag end clears the dragging flag before
 * notifying the component.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import com.fendetor.appyx.interactions.gesture.detectDragGesturesOrCancellation
import com.fendetor.appyx.interactions.gesture.GestureValidator
import com.fendetor.appyx.interactions.model.BaseAppyxComponent

internal class DragGestureSetup(
    private val component: BaseAppyxComponent<*, *>,
    private val validator: GestureValidator,
    private val density: Density,
    private val dragState: MutableState<Boolean>,
    private val offsetState: MutableState<Offset>
) {
    suspend fun PointerInputScope.detect() {
        detectDragGesturesOrCancellation(
            onDragStart = { offset ->
                component.onStartDrag(offset)
            },
            onDragEnd = {
                dragState.value = false
                component.onDragEnd()
            },
            onDrag = { change, offset ->
                if (validator.shouldContinue(change, offset)) {
                    // An accepted delta sets the flag, adds to offsetState and reaches the
                    // component with the density; returning true lets the gesture go on.
                    dragState.value = true
                    offsetState.value += offset
                    component.onDrag(offset, density)
                    true
                } else {
                    // A rejected delta ends the drag the same way onDragEnd does, and returning
                    // false is reported back to the detector.
                    dragState.value = false
                    component.onDragEnd()
                    false
                }
            }
        )
    }
}
