/*
 * Applies a long value to a measurement object in one of two ways. Kind 0 stores it as the session
 * timeout and logs it; any other kind passes it to owner.b with true, then calls zzo().zza with a
 * new empty AtomicReference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzja;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable
{
    public final int kind;
    public final zzja owner;
    public final long value;

    public final void run()
    {
        switch (kind)
        {
            case 0:
                zzgr timeout = owner.zzk().k;
                long duration = value;
                timeout.zza(duration);
                owner.zzj().zzc().zza("Session timeout duration set", Long.valueOf(duration));
                return;

            default:
                long time = value;
                zzja target = owner;
                target.b(time, true);
                // The fresh AtomicReference starts out holding null.
                target.zzo().zza(new AtomicReference());
                return;
        }
    }

    public SessionTimeoutTask(zzja measurement, long l, int i)
    {
        kind = i;
        value = l;
        owner = measurement;
    }
}
