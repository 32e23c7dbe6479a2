package unnamed

import com.google.maps.android.compose.MarkerNode

/**
 * Updates the snippet of the marker held by a compose MarkerNode.
 */
object MarkerSnippetSetter : Function2<MarkerNode, String?, Unit> {
    override fun invoke(markerNode: MarkerNode, snippet: String?) {
        markerNode.marker.snippet = snippet
        // Re-show an open info window so it picks up the new snippet.
        if (markerNode.marker.isInfoWindowShown) {
            markerNode.marker.showInfoWindow()
        }
    }
}
