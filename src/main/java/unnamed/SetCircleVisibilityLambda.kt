package unnamed

import com.google.maps.android.compose.CircleNode
import kotlin.jvm.internal.Lambda

/**
 * Setter `(CircleNode, Boolean) -> Unit` that sets the visibility of the node's circle.
 */
class SetCircleVisibilityLambda(arity: Int) : Lambda<Unit>(arity), Function2<CircleNode, Boolean, Unit> {

    /**
     * Writes straight through to the circle the node holds.
     */
    override fun invoke(node: CircleNode, p1: Boolean) {
        node.circle.isVisible = p1
    }

    /**
     * Shared instance with arity 2; it holds no state, so one instance serves every call.
     */
    companion object {
        @JvmField
        val INSTANCE = SetCircleVisibilityLambda(2)
    }
}
