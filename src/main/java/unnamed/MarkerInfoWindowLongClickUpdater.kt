/*
 * Sets the given listener as the marker node's info-window long-click handler, replacing any
 * earlier one.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

object MarkerInfoWindowLongClickUpdater : (MarkerNode, (Marker) -> Unit) -> Unit {
    override fun invoke(node: MarkerNode, listener: (Marker) -> Unit) {
        node.onInfoWindowLongClick = listener
    }
}
