// MouseSelectionObserver and SelectionAdjustment are not public, so visibility checks are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Forwards each pointer change's position to the mouse selection observer as a drag, using the
 * fixed selection adjustment.
 */
internal class SelectionDragLambda(
    private val observer: MouseSelectionObserver,
    private val adjustment: SelectionAdjustment,
    private val mode: Int,
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        when (mode) {
            // The change is consumed only when onDrag reports the drag was handled. An unhandled
            // drag stays unconsumed, so other pointer handlers can still act on it.
            0 -> if (observer.onDrag(change.position, adjustment)) {
                change.consume()
            }

            else -> if (observer.onDrag(change.position, adjustment)) {
                change.consume()
            }
        }
    }
}
