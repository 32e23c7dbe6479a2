/*
 * Setter lambda that writes a width onto the node's map polyline.
 */
package unnamed

import com.google.maps.android.compose.PolylineNode

internal val PolylineWidthSetter: ((PolylineNode, Float) -> Unit)
    get() = { polylineNode, width ->
        polylineNode.polyline.width = width
    }
