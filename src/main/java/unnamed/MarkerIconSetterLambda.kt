package unnamed

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.MarkerNode

// Applies a new icon to the marker held by the node.
val MarkerIconSetterLambda: MarkerNode.(BitmapDescriptor) -> Unit = { icon ->
    marker.setIcon(icon)
}
