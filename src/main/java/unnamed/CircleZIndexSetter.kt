/*
 * Function object that writes a Float z-index onto a CircleNode's circle; share the companion
 * instance.
 */
package unnamed

import com.google.maps.android.compose.CircleNode

class CircleZIndexSetter : (CircleNode, Float) -> Unit {
    override fun invoke(node: CircleNode, zIndex: Float) {
        node.circle.zIndex = zIndex
    }

    companion object {
        val instance = CircleZIndexSetter()
    }
}
