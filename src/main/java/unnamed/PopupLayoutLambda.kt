/*
 * Applies one of three popup updates, chosen by kind: 0 passes on the parent of the given layout
 * coordinates, 1 stores a new content size and repositions, and any other value runs a callback on
 * the popup's handler thread.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

class PopupLayoutLambda(
    val popupLayout: PopupLayout,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (kind == 0) {
            // Throws if the coordinates have no parent.
            popupLayout.updateParentLayoutCoordinates(
                (value as LayoutCoordinates).parentLayoutCoordinates!!
            )
        } else if (kind == 1) {
            popupLayout.popupContentSize = value as IntSize
            // The position is recomputed after the size is stored, so it uses the new size.
            popupLayout.updatePosition()
        } else {
            @Suppress("UNCHECKED_CAST")
            val callback = value as () -> Unit
            // Run directly on the popup's own thread, otherwise post to its handler
            if (popupLayout.handler?.looper == Looper.myLooper()) {
                callback()
            } else {
                popupLayout.handler?.post { callback() }
            }
        }
    }

}
