/*
 * Forwards Google Maps info-window clicks to the cluster renderer's cluster-item info-window
 * listener, passing the result of renderer.q.a(marker) cast to ClusterItem.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class ClusterInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final DefaultClusterRenderer renderer;

    public ClusterInfoWindowClickListener(DefaultClusterRenderer defaultClusterRenderer) {
        this.renderer = defaultClusterRenderer;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        DefaultClusterRenderer renderer = this.renderer;
        ClusterManager.OnClusterItemInfoWindowClickListener listener = renderer.z;
        // With no listener registered, the click is ignored. The listener is read on every click,
        // so one set later still takes effect.
        if (listener != null) {
            listener.onClusterItemInfoWindowClick((ClusterItem) renderer.q.a(marker));
        }
    }
}
