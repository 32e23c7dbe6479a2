/*
 * Touch listener for an on-screen joystick that turns raw MotionEvents into drag callbacks and
 * Compose state updates. DOWN starts a drag and reports a normalized position, MOVE keeps
 * advancing the handle, and UP or CANCEL ends the drag. The shared MutableStates hold the pad
 * origin and size, the last touch point, the dragging flag and the knob offset and value.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.pelrafen.an4.ui.utils.updateHandleOffset

class JoystickTouchListener(
    private val onDragStart: () -> Unit,
    private val onMove: (Float, Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val resetOnRelease: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val originState: MutableState<Offset>,
    private val sizeState: MutableState<Size>,
    private val offsetState: MutableState<Offset>,
    private val draggingState: MutableState<Boolean>,
    private val knobOffsetState: MutableState<Offset>,
    private val knobValue: MutableFloatState,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        // Always returns true so every event is consumed; actions other than DOWN, MOVE, UP and
        // CANCEL change nothing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touch = Offset(event.x, event.y)
                val relativePosition = touch - originState.value
                // Maps the touch to roughly -1..1 around the origin; for example, with width 200,
                // x 50 gives 0.5 and x 150 gives 1.5, which is clamped to 0.99.
                val nx = (relativePosition.x / sizeState.value.width * 2f).coerceIn(-0.99f, 0.99f)
                val ny = (relativePosition.y / sizeState.value.height * 2f).coerceIn(-0.99f, 0.99f)
                offsetState.value = touch
                draggingState.value = true
                onDragStart()
                // Y is negated because screen y grows downward, so touching above the origin
                // reports a positive value.
                onMove(nx, -ny)
                updateHandleOffset(knobOffsetState, knobValue, sizeState, relativePosition)
            }

            MotionEvent.ACTION_MOVE -> {
                val touch = Offset(event.x, event.y)
                // Unlike DOWN, this is the delta from the previous touch rather than from the
                // origin, and onMove is not called here.
                val relativePosition = touch - offsetState.value
                offsetState.value = touch
                updateHandleOffset(knobOffsetState, knobValue, sizeState, relativePosition)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingState.value = false
                onDragEnd()

                // Without the reset flag, the knob keeps its last offset and value after release,
                // and no haptic feedback is given.
                if (resetOnRelease) {
                    offsetState.value = Offset.Zero
                    knobOffsetState.value = Offset.Zero
                    knobValue.floatValue = 0f
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }
        }
        return true
    }
}
