package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * Marker callback that always answers `false`.
 */
internal object `FalseMarkerFilter` : (Marker) -> Boolean {

    /**
     * @param marker the marker passed to the callback.
     * @return always `false`.
     */
    override fun invoke(marker: Marker): Boolean = false
}
