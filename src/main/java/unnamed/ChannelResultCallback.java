/*
 * Turns a zzev response into a zzcw result and hands that result to the inherited setResult. The
 * zzcw is built from zzib.zza applied to the response's zza field, plus the response's zzb field.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcw;
import com.google.android.gms.wearable.internal.zzev;
import com.google.android.gms.wearable.internal.zzib;

public final class ChannelResultCallback extends ResultHolderCallback {
    public ChannelResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzx(zzev response) {
        setResult(new zzcw(zzib.zza(response.zza), response.zzb));
    }
}
