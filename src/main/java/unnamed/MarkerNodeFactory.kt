/*
 * Builds a map marker node when invoked. It reads the map from the applier and builds marker
 * options from the stored appearance fields and the marker state's current position. It then adds
 * the marker to the map, tags it, and wraps it with the click and info-window callbacks in a
 * MarkerNode. A missing map and a failed add both throw IllegalStateException with the same
 * message.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.MarkerState

class MarkerNodeFactory(
    private val applier: MapApplier?,
    private val tag: Any?,
    private val compositionContext: CompositionContext,
    private val markerState: MarkerState,
    private val onClick: ((Marker) -> Boolean)?,
    private val onInfoWindowClick: ((Marker) -> Unit)?,
    private val onInfoWindowClose: ((Marker) -> Unit)?,
    private val onInfoWindowLongClick: ((Marker) -> Unit)?,
    private val infoWindow: (@Composable (Marker) -> Unit)?,
    private val infoContent: (@Composable (Marker) -> Unit)?,
    private val alpha: Float,
    private val anchor: Offset,
    private val draggable: Boolean,
    private val flat: Boolean,
    private val icon: BitmapDescriptor?,
    private val infoWindowAnchor: Offset,
    private val rotation: Float,
    private val snippet: String?,
    private val title: String?,
    private val visible: Boolean,
    private val zIndex: Float,
) : () -> MarkerNode {
    override fun invoke(): MarkerNode {
        val googleMap = applier?.map
        // Fails both for a null applier and for an applier whose map is null, so invoke must run
        // only once the map exists.
        checkNotNull(googleMap){
            "Error adding marker"
        }
        val markerOptions = MarkerOptions().apply {
            // The qualifier is needed where MarkerOptions has a getter of the same name, such as
            // getAlpha, which inside apply would be read instead of the field.
            alpha(this@MarkerNodeFactory.alpha)
            anchor(anchor.x, anchor.y)
            draggable(draggable)
            flat(flat)
            icon(this@MarkerNodeFactory.icon)
            infoWindowAnchor(infoWindowAnchor.x, infoWindowAnchor.y)
            // Position is read from markerState once, when the marker is created.
            position(markerState.position)
            rotation(this@MarkerNodeFactory.rotation)
            snippet(this@MarkerNodeFactory.snippet)
            title(this@MarkerNodeFactory.title)
            visible(visible)
            zIndex(this@MarkerNodeFactory.zIndex)
        }
        // addMarker can return null, and that case fails here.
        val marker = checkNotNull(googleMap.addMarker(markerOptions)) {
            "Error adding marker"
        }.also { it.tag = tag }

        return MarkerNode(
            compositionContext,
            marker,
            markerState,
            onClick,
            onInfoWindowClick,
            onInfoWindowClose,
            onInfoWindowLongClick,
            infoWindow,
            infoContent,
        )

    }
}
