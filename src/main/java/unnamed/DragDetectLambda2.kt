/*
 * Recognizes a drag gesture in a pointer-input scope and reports it through callbacks. The first
 * down decides, through canStart, whether the gesture must first cross touch slop or starts at
 * once from that down. Slop tracking follows the initial pointer and hands over to another pressed
 * pointer when it lifts. Once started, onDragStart and onDrag fire with the slop overshoot. After
 * that, each move along the orientation is reported and consumed until the pointer lifts (onEnd)
 * or another handler consumes the change (onCancel).
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.isPointerUp
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

suspend fun AwaitPointerEventScope.dragDetectLambda2(
    canStart: () -> Boolean,
    orientation: Orientation?,
    onDragStart: (change: PointerInputChange, overSlop: Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onCancel: () -> Unit,
    onEnd: (PointerInputChange?) -> Unit
) {
    // Stays zero when the drag starts without slop detection, so onDragStart then gets
    // Offset.Zero.
    var overSlop = Offset.Zero

    // Read on the Initial pass and accepted even if already consumed. Consuming it there when
    // canStart is false makes later passes see it as consumed.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val awaitSlop = canStart()
    if (!awaitSlop) {
        down.consume()
    }

    // Awaited again on the default pass; its id is the first pointer followed while measuring
    // slop.
    val initialDown = awaitFirstDown(false)
    // Without slop detection the drag starts right away from the first down
    val dragStartChange: PointerInputChange? = if (awaitSlop) {
        var drag: PointerInputChange?
        do {
            drag = null
            if (!currentEvent.isPointerUp(initialDown.id)) {
                val postTouchSlop = viewConfiguration.pointerSlop(
                    initialDown.type,
                )
                var pointerId = initialDown.id
                val dragState = DragPointerState(orientation)
                // Leaves drag null, which means no drag, when the tracked pointer vanishes,
                // another handler consumed it, or it lifts with no other pointer pressed.
                while (true) {
                    val event = awaitPointerEvent()
                    val dragEvent = event.changes.find { it.id == pointerId } ?: break
                    if (dragEvent.isConsumed) {
                        break
                    } else if (dragEvent.changedToUpIgnoreConsumed()) {
                        // Follow another pressed pointer; cancel when none is left
                        val otherDown = event.changes.find { it.pressed } ?: break
                        pointerId = otherDown.id
                    } else {
                        // A non-null result counts as slop crossed: the event is consumed and the
                        // offset is kept as overSlop for the start callbacks.
                        val overSlopOffset = dragState.checkPointerSlop(dragEvent, postTouchSlop)
                        if (overSlopOffset != null) {
                            dragEvent.consume()
                            overSlop = overSlopOffset
                            if (dragEvent.isConsumed) {
                                drag = dragEvent
                                break
                            }
                            dragState.reset()
                        } else {
                            // Cancel when the event was consumed in the final pass
                            awaitPointerEvent(PointerEventPass.Final)
                            if (dragEvent.isConsumed) {
                                break
                            }
                        }
                    }
                }
            }
        } while (drag != null && !drag.isConsumed)
        drag
    } else {
        down
    }

    // A null start change (slop never crossed, or the pointer was already up) calls none of the
    // callbacks, not even onCancel.
    dragStartChange?.let { startChange ->
        onDragStart(startChange, overSlop)
        onDrag(startChange, overSlop)
        var pointerId = startChange.id

        // A pointer that has already lifted when the drag starts ends as a cancel, not as onEnd.
        if (currentEvent.isPointerUp(pointerId)) {
            onCancel()
            return
        }
        do {
            // Wait for an up or for a movement along the orientation
            var change: PointerInputChange? = null
            var trackedId = pointerId
            while (true) {
                val event = awaitPointerEvent()
                change = event.changes.find { it.id == trackedId }
                if (change == null) {
                    break
                }
                if (change.changedToUpIgnoreConsumed()) {
                    val otherDown = event.changes.find { it.pressed } ?: break
                    trackedId = otherDown.id
                } else {
                    val delta = change.positionChangeIgnoreConsumed()
                    // Only the axis component counts. With Vertical, a delta of (3, 0) gives 0 and
                    // the loop keeps waiting; with a null orientation any move counts.
                    val moved = when (orientation) {
                        null -> delta.getDistance()
                        Orientation.Vertical -> delta.y
                        else -> delta.x
                    }
                    if (moved != 0f) {
                        break
                    }
                }
            }

            // Consumption is checked before up, so an up that another handler consumed cancels
            // instead of ending.
            if (change == null || change.isConsumed) {
                break
            } else if (change.changedToUpIgnoreConsumed()) {
                onEnd(change)
                return
            } else {
                // positionChange equals the raw delta here because the change was checked as
                // unconsumed. Consuming it afterwards claims it, and pointerId follows any pointer
                // handed over while waiting.
                onDrag(change, change.positionChange())
                change.consume()
                pointerId = change.id
            }
        } while (true)
        onCancel()
    }
}
