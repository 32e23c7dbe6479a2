/*
 * Reusable callback that shows or hides the map marker behind a MarkerNode by setting its
 * visibility flag.
 */
package unnamed

import com.google.maps.android.compose.MarkerNode

internal object VisibilityLambda : (MarkerNode, Boolean) -> Unit {
    override fun invoke(marker: MarkerNode, visibility: Boolean) {
        marker.marker.isVisible = visibility
    }

}
