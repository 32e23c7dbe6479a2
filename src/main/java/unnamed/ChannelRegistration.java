/*
 * A channel operation that registers a listener with the wearable service and forwards the intent
 * filters it was built with.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjj;

/**
 * Execute casts the listener to ChannelListener, so callers must pass one. It forwards the
 * callback, the registration holder and the stored filters array as given, with null in the
 * remaining slot.
 */
public final class ChannelRegistration implements ChannelOperation { public final IntentFilter[] filters; public ChannelRegistration(IntentFilter[] filters) { this.filters = filters; } @Override public final void execute(zzjj wearableService, BaseImplementation.ResultHolder callback, Object listener, ListenerHolder registrationHolder) throws RemoteException { wearableService.zzq(callback, (ChannelApi.ChannelListener) listener, registrationHolder, null, this.filters); } }
