/*
 * Provides a setter lambda that stores a composable info window on a MarkerNode.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

private val MarkerInfoWindowSetter: (MarkerNode, @Composable (Marker) -> Unit) -> Unit =
    { markerState, infoWindow ->
        markerState.infoWindow = infoWindow
    }
