/*
 * Writes the given flag to the clickability of the node's underlying polyline.
 */
package unnamed

import com.google.maps.android.compose.PolylineNode

internal val PolylineClickableSetter: (PolylineNode, Boolean) -> Unit = { polylineNode, value ->
    polylineNode.polyline.isClickable = value
}
