/*
 * Runs one of two teardown steps through the zza hook, chosen by kind. Kind 0 unbinds a client
 * from its service and clears its binding fields, then calls the client's a(); any other kind
 * unlinks from the binder of the connection owner's m and resets its m and g.
 */
package unnamed;

import com.google.android.play.core.review.internal.zzj;
import com.google.android.play.core.review.internal.zzt;

public final class ReviewUnbindTask extends zzj
{
    public final int kind;
    public final Object target;

    public final void zza()
    {
        switch (kind)
        {
            case 0:
                zzt client = (zzt)target;
                // Unbinding happens only when m is set, but client.a() runs either way.
                if (client.m != null)
                {
                    Object args[] = new Object[0];
                    client.b.zzd("Unbind from service.", args);
                    ReviewServiceConnection connection = client.l;
                    client.a.unbindService(connection);
                    client.g = false;
                    client.m = null;
                    client.l = null;
                }
                client.a();
                return;
            default:
                ReviewServiceConnection deathConnection = (ReviewServiceConnection)target;
                zzt linked = (zzt)deathConnection.owner;
                linked.b.zzd("unlinkToDeath");
                // Requires the owner's m to be non-null at this point.
                linked.m.asBinder().unlinkToDeath(linked.j, 0);
                zzt unlinked = (zzt)deathConnection.owner;
                unlinked.m = null;
                unlinked.g = false;
                return;
        }
    }

    public ReviewUnbindTask(Object obj, int i)
    {
        kind = i;
        target = obj;
    }
}
