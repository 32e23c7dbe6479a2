/*
 * Shared setter that copies a Boolean into the clickable flag of a polygon node's map polygon.
 */
package unnamed

import com.google.maps.android.compose.PolygonNode

internal class PolygonClickableSetter {

    companion object {
        val SET_CLICKABLE: (PolygonNode, Boolean) -> Unit = { node, value ->
            node.polygon.isClickable = value
        }
    }
}
