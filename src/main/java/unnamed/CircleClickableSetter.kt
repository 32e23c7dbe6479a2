/*
 * A function object that writes the clickable flag onto the node's map circle.
 */
package unnamed

import com.google.maps.android.compose.CircleNode

object CircleClickableSetter : (CircleNode, Boolean) -> Unit by { node, clickable ->
    node.circle.isClickable = clickable
}
