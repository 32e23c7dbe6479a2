/*
 * Layout callback that turns a dragged offset into a joystick position clamped to -0.99..0.99 on
 * each axis. Each call stores the measured width, recomputes the travel area from the box
 * constraints and scale, then emits the result to whichever shared flow the output state currently
 * holds.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.flow.MutableSharedFlow

class JoystickDragHandler(
    private val scope: BoxWithConstraintsScope,
    private val scale: Float,
    private val widthState: MutableIntState,
    private val sizeState: MutableState<Size>,
    private val offsetState: MutableState<Offset>,
    private val outputState: MutableState<MutableSharedFlow<Offset>>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        widthState.intValue = it.size.width
        sizeState.value = Size(
            width = scope.maxWidth.value * scale - widthState.intValue,
            height = scope.maxHeight.value * scale - widthState.intValue
        )
        // Divides by the travel area and doubles the result. Example: width 300 and offset x 150
        // give 150 / 300 * 2 = 1.0, which is clamped to 0.99.
        val x = (offsetState.value.x / sizeState.value.width * 2f)
            .coerceIn(-0.99f, 0.99f)
        val y = (offsetState.value.y / sizeState.value.height * 2f)
            .coerceIn(-0.99f, 0.99f)
        // tryEmit never suspends; it returns false and drops the value when the flow's buffer is
        // full.
        outputState.value.tryEmit(Offset(x, y))
    }
}
