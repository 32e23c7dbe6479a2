/*
 * Wearable API call that sends a pair of strings to the connected service. When the call cannot
 * run, a failed result carrying the status is created instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

public final class StringPairOperation extends ApiOperation {
    /**
     * First string passed to the service call; value is the second.
     */
    public final String key;
    public final String value;

    public StringPairOperation(GoogleApiClient googleApiClient, String str, String str2) {
        super(googleApiClient);
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The failed result carries the status and a null second value.
        return new OpenChannelResultImpl(status, null);
    }

    /**
     * Casts the client, fetches its service and calls zzu with a StatusCallback bound to this
     * operation, then key and value in that order; RemoteException is thrown on.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzft) ((zzjj) anyClient).getService()).zzu(new StatusCallback(this), this.key, this.value);
    }
}
