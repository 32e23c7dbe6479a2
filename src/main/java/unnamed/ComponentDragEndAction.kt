package unnamed

import com.fendetor.appyx.interactions.model.BaseAppyxComponent

/**
 * Wraps a component and mode as a no-argument function for use as a callback; see invoke for the
 * modes.
 */
class ComponentDragEndAction(
    private val component: BaseAppyxComponent<*, *>,
    private val mode: Int
) : () -> Any? {

    // Modes 0 and 1 end the drag; any other mode returns the component's field l.
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                component.onDragEnd()
                Unit
            }
            1 -> {
                component.onDragEnd()
                Unit
            }
            else -> component.l
        }
    }
}
