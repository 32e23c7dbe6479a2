/*
 * Writes the given tag onto the map circle held by a CircleNode.
 */
package unnamed

import com.google.maps.android.compose.CircleNode

object CircleTagSetter : (CircleNode, Any?) -> Unit {
    override fun invoke(node: CircleNode, tag: Any?) {
        node.circle.tag = tag
    }
}
