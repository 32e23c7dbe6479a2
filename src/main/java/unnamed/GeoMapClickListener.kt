/*
 * Routes Google Maps clicks to the GeoMap's listener after logging each one. Marker and
 * info-window clicks forward the BaseClusterItem id, and plain map clicks call onMapClick. With no
 * listener set, nothing is forwarded.
 */
package unnamed

import com.pelrafen.an4.ui.utils.map_utils.BaseClusterItem
import com.pelrafen.an4.ui.utils.map_utils.GeoMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import timber.log.Timber

public class GeoMapClickListener(
    public val map: GeoMap
) : GoogleMap.OnMapClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<ClusterItem>,
    ClusterManager.OnClusterItemClickListener<ClusterItem> {
    override fun onClusterItemClick(item: ClusterItem): Boolean {
        // This is an unchecked cast: an item that is not a BaseClusterItem throws
        // ClassCastException.
        item as BaseClusterItem
        Timber.d("onClusterItemClick: ${item.id}")
        map.listener?.onMapItemClick(item.id)
        // Returning false leaves the click unconsumed, so the map's default marker behaviour still
        // runs.
        return false
    }

    override fun onClusterItemInfoWindowClick(item: ClusterItem) {
        item as BaseClusterItem
        Timber.d("onClusterItemInfoWindowClick ${item.id}")
        map.listener?.onMapItemClick(item.id)
    }

    override fun onMapClick(it: LatLng) {
        Timber.d("onMapClick: $it")
        map.listener?.onMapClick()
    }
}
