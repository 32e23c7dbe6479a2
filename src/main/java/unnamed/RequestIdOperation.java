/*
 * Wearable API call that sends a request id to the connected service. When the call cannot run, a
 * failed result carrying the status is created instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzah;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

public final class RequestIdOperation extends ApiOperation {
    public final int requestId;

    public RequestIdOperation(GoogleApiClient googleApiClient, int i) {
        super(googleApiClient);
        this.requestId = i;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Failed results carry the given status and a null second value.
        return new zzah(status, null);
    }

    /**
     * Casts the client, fetches its service and calls zzi with a ResultCallback bound to this
     * operation and the stored request id; a RemoteException from the service is thrown on.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzft) ((zzjj) anyClient).getService()).zzi(new ResultCallback(this), this.requestId);
    }
}
