package unnamed

import com.google.maps.android.compose.MarkerNode

/**
 * Applies the flat flag to the marker of the given node.
 */
internal object MarkerFlatSetter : (MarkerNode, Boolean) -> Unit {
    /**
     * Flat markers lie against the map surface and rotate with it.
     */
    override fun invoke(node: MarkerNode, flat: Boolean) {
        node.marker.isFlat = flat
    }
}
