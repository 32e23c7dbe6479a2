/*
 * Registers a wearable message listener through an API client call. The listener, the listener
 * holder and the intent filters must be assigned before execution. doExecute passes them, together
 * with this request, to zzs on the client. Both doExecute and createFailedResult then clear the
 * three fields, so the request stops referencing them.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzjj;

public final class MessageListenerRequest extends ApiOperation {
    public MessageApi.MessageListener listener;
    public ListenerHolder listenerHolder;
    public IntentFilter[] filters;

    public MessageListenerRequest(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzjj client = (zzjj) anyClient;
        // Each checkNotNull throws NullPointerException if its field was never set, before zzs is
        // called.
        client.zzs(this, Preconditions.checkNotNull(this.listener), Preconditions.checkNotNull(this.listenerHolder), Preconditions.checkNotNull(this.filters));
        this.listener = null;
        this.listenerHolder = null;
        this.filters = null;
    }

    @Override
    public final Result createFailedResult(Status status) {
        this.listener = null;
        this.listenerHolder = null;
        this.filters = null;
        // The Status itself is returned as the failed Result.
        return status;
    }
}
