package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

/**
 * Sets the onInfoWindowClick click event listener of a [MarkerNode].
 */
class MarkerInfoWindowClickUpdater : (MarkerNode, (Marker) -> Unit) -> Unit {
    /**
     * Replaces whatever click listener the node held before.
     */
    override fun invoke(node: MarkerNode, value: (Marker) -> Unit) {
        node.onInfoWindowClick = value
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every marker.
         */
        val instance = MarkerInfoWindowClickUpdater()
    }
}
