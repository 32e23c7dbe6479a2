/*
 * Listener-holder notifier that delivers one stored capability object to a listener.
 * notifyListener casts the listener, so it must be a CapabilityApi.CapabilityListener, and a
 * failed delivery is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzas;

public final class CapabilityNotifier implements ListenerHolder.Notifier {
   public final zzas capability;

   public CapabilityNotifier(zzas capability) {
      this.capability = capability;
   }

   public final void notifyListener(Object listener) {
      ((CapabilityApi.CapabilityListener)listener).onCapabilityChanged(this.capability);
   }

   public final void onNotifyListenerFailed() {
   }
}
