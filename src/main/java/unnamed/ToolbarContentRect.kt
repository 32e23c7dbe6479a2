/*
 * Computes the area a text toolbar should cover for a selection state. That area is the part of
 * the state's contentRect that lies inside the visible bounds from state.d(), after those bounds
 * are moved into root coordinates. Rect.Zero comes back when the toolbar state does not match the
 * selection, a handle is being dragged, input is not touch, or no bounds are available.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.geometry.Rect

internal class ToolbarContentRect(private val state: TextFieldSelectionState) : () -> Rect {

    /**
     * Cursor mode needs a collapsed selection and Selection mode needs a non-collapsed one. Any
     * other pairing gives Rect.Zero.
     */
    override fun invoke(): Rect = if (
        (
            (
                state.a.visualText.selection.collapsed &&
                state.textToolbarState == TextToolbarState.Cursor
            ) ||
            (
                !state.a.visualText.selection.collapsed &&
                state.textToolbarState == TextToolbarState.Selection
            )
        ) &&
        state.draggingHandle == null &&
        state.isInTouchMode
    ) {
        val visibleBounds = state.d()?.visibleBounds()
        if (visibleBounds != null) {
            // Visible bounds moved into root coordinates
            val rootBounds = Rect(state.d()?.localToRoot(visibleBounds.topLeft)!!, visibleBounds.size)
            val contentRect = state.contentRect
            // Example: root bounds (0,0,100,100) and contentRect (50,50,150,150) overlap and give
            // (50,50,100,100). Rects that do not overlap give Rect.Zero.
            if (rootBounds.overlaps(contentRect)) {
                contentRect.intersect(rootBounds)
            } else {
                Rect.Zero
            }
        } else {
            Rect.Zero
        }
    } else {
        Rect.Zero
    }

}
