/*
 * Builds a drag log message on demand from a packed offset, with the kind choosing mouse drag,
 * touch drag, or touch drag start after a long press. Any other kind returns the raw Long.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class DragLogMessage(private val kind: Int, private val offset: Long) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "Mouse.onDrag ${Offset(offset)}"
            1 -> "Touch.onDrag at ${Offset(offset)}"
            2 -> "Touch.onDragStart after longPress at ${Offset(offset)}"
            else -> offset
        }
    }
}
