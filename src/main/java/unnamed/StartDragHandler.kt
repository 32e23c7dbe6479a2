/*
 * Forwards a drag start at the given offset to the component; both kind branches make the same
 * call.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

import com.fendetor.appyx.interactions.model.BaseAppyxComponent

class StartDragHandler(private val component: BaseAppyxComponent<*, *>, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = when (kind) {
        0 -> component.onStartDrag(offset)
        else -> component.onStartDrag(offset)
    }
}
