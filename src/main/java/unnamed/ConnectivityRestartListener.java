/*
 * Restarts a RequestTracker's requests whenever connectivity is reported as restored, and ignores
 * reports of lost connectivity.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class ConnectivityRestartListener implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker requestTracker;

    public ConnectivityRestartListener(RequestManager requestManager, RequestTracker requestTracker) {
        this.requestManager = requestManager;
        this.requestTracker = requestTracker;
    }

    @Override // com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
    public final void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            RequestManager glide = this.requestManager;
            // The restart runs while holding the RequestManager's monitor, so it cannot interleave
            // with other code synchronized on the same manager.
            synchronized (glide) {
                this.requestTracker.restartRequests();
            }
        }
    }
}
