/*
 * Result callback that, on status code 4002, removes a key from a map and calls zzt on any removed
 * value, then always passes the status to setResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzjq;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapRemovalCallback extends ResultCallback {
    /**
     * Held weakly, so this callback keeps neither map nor key alive; if either has been collected,
     * nothing is removed.
     */
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public WeakMapRemovalCallback(Map map, Object key, BaseImplementation.ResultHolder holder) {
        super(holder);
        this.mapRef = new WeakReference<>(map);
        this.keyRef = new WeakReference<>(key);
    }

    @Override
    public final void zzM(Status status) {
        Map map = (Map) this.mapRef.get();
        Object obj = this.keyRef.get();
        if (status.getStatus().getStatusCode() == 4002 && map != null && obj != null) {
            // Locks on the map itself, so other code touching the map must lock the same object to
            // be excluded.
            synchronized (map) {
                zzjq removed = (zzjq) map.remove(obj);
                if (removed != null) {
                    removed.zzt();
                }
            }
        }
        setResult(status);
    }
}
