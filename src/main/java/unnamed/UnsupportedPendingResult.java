/*
 * PendingResult bound to a GoogleApiClient that cannot build failure results: createFailedResult
 * always throws UnsupportedOperationException, so any BasePendingResult path that asks it for a
 * failed result gets that exception.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult extends BasePendingResult {
    public UnsupportedPendingResult(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
