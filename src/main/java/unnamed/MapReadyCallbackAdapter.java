/*
 * Bridges the map service's ready notification to an OnMapReadyCallback. Each time zzb receives
 * the map delegate, it builds a fresh GoogleMap around that delegate and passes it to onMapReady.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzas;

// Wraps the map delegate in a GoogleMap and hands it to the callback.
public final class MapReadyCallbackAdapter extends zzas {
    public final int kind;
    public final OnMapReadyCallback callback;

    public MapReadyCallbackAdapter(OnMapReadyCallback onMapReadyCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = onMapReadyCallback;
    }

    @Override
    public final void zzb(IGoogleMapDelegate iGoogleMapDelegate) {
        // Every branch runs the same code, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                this.callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                break;
            }
            case 1: {
                this.callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                break;
            }
            default: {
                this.callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                break;
            }
        }
    }
}
