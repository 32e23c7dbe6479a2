package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Returns `true` if the `change` does not come from a mouse.
 */
object NonMousePointerFilter : Function1<PointerInputChange, Boolean> {
    /**
     * Touch, stylus, eraser and unknown pointer types all pass.
     */
    override fun invoke(change: PointerInputChange) = change.type != PointerType.Mouse
}
