/*
 * Turns a wearable response into a Status built from the response's zza code and passes it to
 * setResultStatus. The result holder given at construction goes to the base class.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcc;

public final class WearStatusResultCallback extends WearableCallbackBase {
    public WearStatusResultCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzf(zzcc response) {
        setResultStatus(new Status(response.zza));
    }
}
