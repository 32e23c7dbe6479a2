/*
 * Adapts a zzko instance to MeasurementApi by forwarding each call to it. The typed getters all
 * call delegate.zza(int) and cast the result, using selector 0 for String, 1 for Long, 2 for
 * Double, 3 for Integer and 4 for Boolean; if the delegate returns another type for a selector,
 * the cast throws ClassCastException. getUserPropertiesAll calls the three-argument zza with both
 * strings null. The remaining zz-named methods pass their arguments through unchanged and return
 * whatever the delegate returns.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zziw;
import com.google.android.gms.measurement.internal.zziz;
import com.google.android.gms.measurement.internal.zzko;

import java.util.List;
import java.util.Map;

public final class MeasurementApiAdapter extends MeasurementApi {
    public final zzko delegate;

    public MeasurementApiAdapter(zzko zzko) {
        // Rejects null at construction, so each later forwarded call has a delegate.
        Preconditions.checkNotNull(zzko);
        this.delegate = zzko;
    }

    @Override
    public final Boolean getBooleanValue() {
        return (Boolean) this.delegate.zza(4);
    }

    @Override
    public final Map getUserPropertiesAll(boolean z) {
        // Only the boolean flag comes from the caller; what the two null strings select is up to
        // the delegate.
        return this.delegate.zza((String) null, (String) null, z);
    }

    @Override
    public final Double getDoubleValue() {
        return (Double) this.delegate.zza(2);
    }

    @Override
    public final Integer getIntegerValue() {
        return (Integer) this.delegate.zza(3);
    }

    @Override
    public final Long getLongValue() {
        return (Long) this.delegate.zza(1);
    }

    @Override
    public final String getStringValue() {
        return (String) this.delegate.zza(0);
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    @Override
    public final long zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzj();
    }

    @Override
    public final Object zza(int i) {
        // Raw form of the typed getters above, returning the delegate's value without a cast.
        return this.delegate.zza(i);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final List zza(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final void zzb(zziz zziz) {
        this.delegate.zzb(zziz);
    }

    @Override
    public final Map zza(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zza(zziz zziz) {
        this.delegate.zza(zziz);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zziw zziw) {
        this.delegate.zza(zziw);
    }
}
