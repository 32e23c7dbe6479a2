package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * Ignores the marker it is given.
 */
internal object MarkerNoOpConsumer : (Marker) -> Unit {
    /**
     * The body is empty, so calling this never changes the marker.
     */
    override fun invoke(marker: Marker) {
    }
}
