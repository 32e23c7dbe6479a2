/*
 * Replaces a polyline node's click handler with the given callback.
 */
package unnamed

import com.google.maps.android.compose.PolylineNode

internal val PolylineOnClickUpdater2: (PolylineNode, (Any) -> Unit) -> Unit =
    { node, value ->
        node.onPolylineClick = value
    }
