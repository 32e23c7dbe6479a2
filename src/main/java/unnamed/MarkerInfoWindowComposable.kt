/*
 * Draws a map marker through the Maps Compose library, choosing by variant between
 * MarkerInfoWindow and MarkerInfoWindowContent and passing every marker option and callback to the
 * one picked. MarkerInfoWindow draws infoContent as the whole info window, while
 * MarkerInfoWindowContent draws it inside the default window frame.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.MarkerState

/** Draws a MarkerInfoWindow or MarkerInfoWindowContent chosen by variant. */
@Composable
fun MarkerInfoWindowComposable(
    variant: Int,
    markerState: MarkerState,
    alpha: Float,
    anchor: Offset,
    draggable: Boolean,
    flat: Boolean,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Offset,
    rotation: Float,
    title: String?,
    tag: Any?,
    snippet: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: (Marker) -> Unit,
    onInfoWindowClick: (Marker) -> Unit,
    onInfoWindowLongClick: (Marker) -> Unit,
    onInfoWindowClose: (Marker) -> Unit,
    infoContent: @Composable (Marker) -> Unit,
) {
    // Only variant 0 picks MarkerInfoWindow; every other value picks MarkerInfoWindowContent.
    when (variant) {
        // Arguments go by position, with onInfoWindowClose passed before onInfoWindowLongClick,
        // unlike this function's own parameter order, so reordering either list changes which
        // callback fills which slot.
        0 -> MarkerInfoWindow(markerState, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation, title, tag, snippet, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, infoContent)
        else -> MarkerInfoWindowContent(markerState, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation, title, tag, snippet, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, infoContent)
    }
}
