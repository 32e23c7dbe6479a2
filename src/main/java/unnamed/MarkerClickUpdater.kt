/*
 * Replaces the marker node's click handler with the given lambda.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

internal object MarkerClickUpdater {
    operator fun invoke(node: MarkerNode, new: (Marker) -> Boolean) {
        node.onMarkerClick = new
    }
}
