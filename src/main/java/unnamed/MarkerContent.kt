/*
 * Holds every setting and callback of one map marker and, when invoked inside a composition, emits
 * a maps-compose Marker built from them. The object does no work of its own: the values fixed at
 * construction decide where the marker sits, how it looks and how clicks and info-window events
 * are handled.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

private class MarkerContent(
    private val markerState: MarkerState,
    private val zIndex: Float,
    private val anchor: Offset,
    private val draggable: Boolean,
    private val flat: Boolean,
    private val icon: BitmapDescriptor?,
    private val infoWindowAnchor: Offset,
    private val rotation: Float,
    private val title: String?,
    private val tag: Any?,
    private val snippet: String?,
    private val visible: Boolean,
    private val alpha: Float,
    private val onClick: (Marker) -> Boolean,
    private val onInfoWindowClick: (Marker) -> Unit,
    private val onInfoWindowClose: (Marker) -> Unit,
    private val onInfoWindowLongClick: (Marker) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments bind by position here, so their meaning rests on the parameter order of this
        // Marker overload. Alpha, rotation and zIndex are all Float, and anchor and
        // infoWindowAnchor are both Offset, so a swap among them still compiles.
        Marker(
            markerState,
            alpha,
            anchor,
            draggable,
            flat,
            icon,
            infoWindowAnchor,
            rotation,
            snippet,
            tag,
            title,
            visible,
            zIndex,
            onClick,
            onInfoWindowClick,
            onInfoWindowClose,
            onInfoWindowLongClick
        )
    }
}
