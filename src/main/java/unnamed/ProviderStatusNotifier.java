/*
 * Runnable that reports a location provider as enabled or disabled to whichever listener holder
 * the proxy has. mObserver is read when the task runs, not when it is built, so the holder current
 * at run time receives the provider name.
 */
package unnamed;

public final class ProviderStatusNotifier implements Runnable {
    // 0 reports the provider as enabled, anything else as disabled.
    public final int kind;
    public final LocationManagerProxy proxy;
    public final String provider;

    public ProviderStatusNotifier(LocationManagerProxy locationManagerProxy, String str, int i) {
        this.kind = i;
        this.proxy = locationManagerProxy;
        this.provider = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.provider;
        LocationManagerProxy locationManagerProxy = this.proxy;
        switch (i) {
            case 0:
                LocationListenerHolder locationListenerHolder = locationManagerProxy.mObserver;
                // With no observer at run time the notification is dropped rather than failing.
                if (locationListenerHolder != null) {
                    locationListenerHolder.listener.onProviderEnabled(str);
                    return;
                }
                return;
            default:
                LocationListenerHolder locationListenerHolder2 = locationManagerProxy.mObserver;
                if (locationListenerHolder2 != null) {
                    locationListenerHolder2.listener.onProviderDisabled(str);
                    return;
                }
                return;
        }
    }
}
