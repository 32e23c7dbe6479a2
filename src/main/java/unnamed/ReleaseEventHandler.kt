/*
 * Forwards pointer release events to a component's onRelease and ignores every other event type.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import com.fendetor.appyx.interactions.model.BaseAppyxComponent

class ReleaseEventHandler(val component: BaseAppyxComponent<*, *>) : (PointerEvent) -> Unit {
    override fun invoke(event: PointerEvent) {
        if (event.type == PointerEventType.Release) {
            component.onRelease()
        }
    }
}
