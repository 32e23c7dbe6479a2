package unnamed

import com.google.maps.android.compose.MarkerNode

internal object MarkerTitleSetter : Function2<MarkerNode, String?, Unit> {
    /**
     * A null title is assigned as-is rather than skipped.
     */
    override operator fun invoke(node: MarkerNode, it: String?) {
        node.marker.title = it
        // Re-show an open info window so it displays the new title.
        if (node.marker.isInfoWindowShown) {
            node.marker.showInfoWindow()
        }
    }
}
