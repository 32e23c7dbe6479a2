/*
 * A Google API call that registers a MessageApi listener. On execution it casts the client to zzjj
 * and passes itself and the listener to zzA.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzjj;

public final class ListenerApiCall extends ApiOperation {
    public final MessageApi.MessageListener listener;

    public ListenerApiCall(GoogleApiClient client, MessageApi.MessageListener listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The Status itself serves as the failure result.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzjj)anyClient).zzA(this, this.listener);
    }
}
