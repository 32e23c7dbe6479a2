/*
 * Uncaught-exception handler that passes its tag and the throwable to service.zzj().zzg().zza and
 * ignores the thread.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzhh;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final zzhh service;
    public final String tag;

    public UncaughtExceptionLogger(zzhh service, String tag) {
        this.service = service;
        Preconditions.checkNotNull(tag);
        this.tag = tag;
    }

    /**
     * Synchronized, so exceptions arriving from several threads at once are handed on one at a
     * time.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        zzhh service = this.service;
        service.zzj().zzg().zza(this.tag, th);
    }
}
