/*
 * A measurement component bound to a zzng owner, whose zzc() always returns false.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzng;

public final class ServiceUploadTask extends MeasurementComponent
{
    public ServiceUploadTask(zzng owner)
    {
        super(owner);
    }

    public final boolean zzc()
    {
        return false;
    }
}
