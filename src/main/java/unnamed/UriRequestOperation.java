/*
 * Wearable API call that asks the client to act on a byte range of a URI: doExecute casts the
 * connected client to zzjj and calls zzC with this operation, the string from dataApi, the uri and
 * both offsets.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzjj;

public final class UriRequestOperation extends ApiOperation {
    public final zzbu dataApi;
    public final long endOffset;
    public final Uri uri;
    public final long startOffset;

    public UriRequestOperation(zzbu zzbuVar, GoogleApiClient googleApiClient, Uri uri, long j, long j2) {
        super(googleApiClient);
        this.dataApi = zzbuVar;
        this.uri = uri;
        this.startOffset = j;
        this.endOffset = j2;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status implements Result, so a failure is reported as the status itself.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        zzjj zzjjVar = (zzjj) anyClient;
        String a = this.dataApi.a;
        zzjjVar.zzC(this, a, this.uri, this.startOffset, this.endOffset);
    }
}
