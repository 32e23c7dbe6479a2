package unnamed;

import com.google.android.gms.measurement.internal.zzfq;
import com.google.android.gms.measurement.internal.zzma;

/**
 * Runnable that, under the connection's lock, clears connection.a and then, only if
 * connection.c.zzak() is false, logs a connected message and passes the stored request to
 * connection.c.zza. Kind 0 goes through connectService; any other kind does the same steps inline,
 * with a different message and a different logger from zzj().
 */
public final class ServiceConnectionTask implements Runnable {
   public final int kind;
   public final zzfq request;
   public final zzma connection;

   public ServiceConnectionTask(zzma connection, zzfq request, int kind) {
      this.kind = kind;
      this.request = request;
      this.connection = connection;
   }

   private final void connectService() {
      synchronized(this.connection) {
         this.connection.a = false;
         if (!this.connection.c.zzak()) {
            this.connection.c.zzj().zzp().zza("Connected to service");
            this.connection.c.zza(this.request);
         }
      }
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            this.connectService();
            break;
         default:
            synchronized(this.connection) {
               this.connection.a = false;
               if (this.connection.c.zzak()) {
                  return;
               }

               this.connection.c.zzj().zzc().zza("Connected to remote service");
               this.connection.c.zza(this.request);
            }
      }

   }
}
