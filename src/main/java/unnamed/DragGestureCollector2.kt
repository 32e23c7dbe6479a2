/*
 * Forwards drag gestures in this pointer input scope to the component: the start position, each
 * drag delta together with the density, and the end of the drag.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import com.fendetor.appyx.interactions.gesture.detectDragGesturesOrCancellation
import com.fendetor.appyx.interactions.model.BaseAppyxComponent

suspend fun PointerInputScope.DragGestureCollector2(
    component: BaseAppyxComponent<*, *>,
    density: Density
) {
    // Each pointer change is consumed before it is forwarded, so other pointer handlers see it as
    // already used.
    detectDragGesturesOrCancellation(
        onDragStart = { position -> component.onStartDrag(position) },
        onDragEnd = { component.onDragEnd() },
        onDrag = { change, dragAmount ->
            change.consume()
            component.onDrag(dragAmount, density)
            true
        }
    )
}
