/*
 * Runs one of eleven one-shot jobs behind one Runnable: the constructor fixes kind and four
 * untyped slots, and run() casts each slot to whatever its branch needs. Kind 4 computes text off
 * the view and then posts a kind 5 task to apply it. A slot of the wrong type fails with
 * ClassCastException only when run() reaches it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.util.Pair;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzfq;
import com.google.android.gms.measurement.internal.zzlf;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzng;
import com.google.android.gms.measurement.internal.zznw;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.jetty.server.session.AbstractSessionDataStore;

// Runs one of several unrelated actions, selected by kind.
public final class PooledTask
    implements Runnable
{
    public final Object arg;
    public final Object extra;
    public final Object holder;
    /**
     * Values 0 to 9 pick a case; any other value, including the 10 set by the last constructor,
     * goes to the default branch.
     */
    public final int kind;
    public final Object owner;

    public final void run()
    {
        switch (kind)
        {
            case 0:
                // A failed load leaves holder untouched and stores the exception in extra, so the
                // caller checks both references afterwards.
                try
                {
                    ((AtomicReference)holder).set(((AbstractSessionDataStore)owner).doLoad((String)arg));
                }
                catch (Exception exception)
                {
                    ((AtomicReference)extra).set(exception);
                }
                return;

            case 1:
            {
                // With a non-null holder, its menu is closed with the popup's J set to true only
                // for the duration of close(false).
                SubmenuInfo info = (SubmenuInfo)holder;
                if (info != null)
                {
                    SubmenuHoverListener listener = (SubmenuHoverListener)owner;
                    ((androidx.appcompat.view.menu.b)listener.popup).J = true;
                    info.menu.close(false);
                    ((androidx.appcompat.view.menu.b)listener.popup).J = false;
                }
                MenuItem menuitem = (MenuItem)extra;
                // The item is opened only if it is enabled and has a submenu.
                if (menuitem.isEnabled() && menuitem.hasSubMenu())
                {
                    ((MenuBuilder)arg).performItemAction(menuitem, 4);
                }
                return;
            }

            case 2:
            {
                // The connection is looked up by the binder of the callback's messenger; an
                // unknown binder only logs a warning.
                IBinder binder = ((MessengerCallbacks)holder).messenger.getBinder();
                PatternSeparator separator = (PatternSeparator)owner;
                androidx.media.h connection = (androidx.media.h)((MediaBrowserServiceCompat)separator.target).e.get(binder);
                String id = (String)arg;
                if (connection == null)
                {
                    Log.w("MBServiceCompat", (new StringBuilder("removeSubscription for callback that isn't registered id=")).append(id).toString());
                    return;
                }
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat)separator.target;
                service.getClass();
                HashMap subscriptions = connection.g;
                IBinder token = (IBinder)extra;
                boolean removed = false;
                try
                {
                    // A null token removes every callback for id; otherwise only pairs whose first
                    // element is that same token object (==, not equals) go, and the id is dropped
                    // once its list is empty. Example: [(t1,a),(t2,b)] with token t1 leaves
                    // [(t2,b)].
                    if (token == null)
                    {
                        removed = subscriptions.remove(id) != null;
                    } else
                    {
                        List callbacks = (List)subscriptions.get(id);
                        if (callbacks != null)
                        {
                            Iterator iterator = callbacks.iterator();
                            do
                            {
                                if (!iterator.hasNext())
                                {
                                    break;
                                }
                                if (token == ((Pair)iterator.next()).first)
                                {
                                    iterator.remove();
                                    removed = true;
                                }
                            } while (true);
                            if (callbacks.size() == 0)
                            {
                                subscriptions.remove(id);
                            }
                        }
                    }
                }
                finally
                {
                    // Being in finally, onUnsubscribe runs with service.f set to this connection
                    // even if removal throws.
                    service.f = connection;
                    service.onUnsubscribe(id);
                    service.f = null;
                }
                // removed stays false when the id had no entry or no pair matched, which only logs
                // a warning.
                if (removed)
                {
                    return;
                }
                Log.w("MBServiceCompat", (new StringBuilder("removeSubscription called for ")).append(id).append(" which is not subscribed").toString());
                return;
            }

            case 3:
            {
                IBinder binder = ((MessengerCallbacks)holder).messenger.getBinder();
                PatternSeparator separator = (PatternSeparator)owner;
                androidx.media.h connection = (androidx.media.h)((MediaBrowserServiceCompat)separator.target).e.get(binder);
                String id = (String)arg;
                if (connection == null)
                {
                    Log.w("MBServiceCompat", (new StringBuilder("getMediaItem for callback that isn't registered id=")).append(id).toString());
                    return;
                }
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat)separator.target;
                service.getClass();
                MediaBrowserServiceCompat.Result result = new androidx.media.e(id, (ResultReceiver)extra);
                service.f = connection;
                service.onLoadItem(id, result);
                service.f = null;
                // A false result.a() after onLoadItem returns raises IllegalStateException naming
                // the id.
                if (!result.a())
                {
                    throw new IllegalStateException(StringConcat.concat("onLoadItem must call detach() or sendResult() before returning for id=", id));
                } else
                {
                    return;
                }
            }

            case 4:
            {
                Runnable callback = (Runnable)owner;
                TextView.BufferType bufferType = (TextView.BufferType)arg;
                Spanned text = (Spanned)extra;
                Reference viewRef = (WeakReference)holder;
                try
                {
                    // The view is held weakly; if it is already gone nothing is computed or posted
                    // and the callback never runs.
                    TextView view = (TextView)viewRef.get();
                    PrecomputedTextCompat precomputed;
                    if (view == null)
                    {
                        precomputed = null;
                    } else
                    {
                        int sdk = Build.VERSION.SDK_INT;
                        PrecomputedTextCompat.Params params;
                        // From API 28 the view's own metrics params are used; below that they are
                        // rebuilt from its paint, with break strategy and hyphenation added only
                        // from API 23.
                        if (sdk >= 28)
                        {
                            params = new PrecomputedTextCompat.Params(view.getTextMetricsParams());
                        } else
                        {
                            PrecomputedTextCompat.Params.Builder builder = new PrecomputedTextCompat.Params.Builder(view.getPaint());
                            if (sdk >= 23)
                            {
                                builder.setBreakStrategy(view.getBreakStrategy());
                                builder.setHyphenationFrequency(view.getHyphenationFrequency());
                            }
                            params = builder.build();
                        }
                        precomputed = PrecomputedTextCompat.create(text, params);
                    }
                    if (precomputed != null)
                    {
                        // Re-read because the view may have been collected while the text was
                        // computed.
                        View postView = (TextView)viewRef.get();
                        if (postView != null)
                        {
                            // The kind 5 task posted to the view applies the text and runs the
                            // callback on the view's thread.
                            postView.post(new PooledTask(postView, precomputed, bufferType, callback, 5));
                        }
                    }
                }
                catch (Throwable throwable)
                {
                    Log.e("PrecomputdTxtSetterCmpt", "Exception during pre-computing text", throwable);
                    View postView = (TextView)viewRef.get();
                    if (postView != null)
                    {
                        // On any failure the original Spanned is posted instead, so the text is
                        // still set and the callback still runs.
                        postView.post(new PooledTask(postView, text, bufferType, callback, 5));
                    }
                }
                return;
            }

            case 5:
            {
                Spanned text = (Spanned)extra;
                TextView.BufferType bufferType = (TextView.BufferType)arg;
                ((TextView)holder).setText(text, bufferType);
                ((Runnable)owner).run();
                return;
            }

            case 6:
            {
                // Kinds 6 and 7 pass holder plus the other two slots to a zza overload on the
                // client from the service's a.zzr(): kind 6 sends a zzbf and a name, kind 7 two
                // strings.
                zzlf client = ((AppMeasurementDynamiteService)owner).a.zzr();
                zzbf event = (zzbf)extra;
                String name = (String)arg;
                client.zza((zzdi)holder, event, name);
                return;
            }

            case 7:
            {
                zzlf client = ((AppMeasurementDynamiteService)owner).a.zzr();
                String first = (String)arg;
                String second = (String)extra;
                client.zza((zzdi)holder, first, second);
                return;
            }

            case 8:
            {
                AtomicReference result = (AtomicReference)holder;
                // The lock of holder is held throughout, and notify in finally runs on every path,
                // so a thread waiting on that reference wakes whether a value was stored, the
                // client had no connection or the remote call failed.
                synchronized (result)
                {
                    try
                    {
                        zzlf client = (zzlf)owner;
                        zzfq remote = client.c;
                        if (remote != null)
                        {
                            // A null extra throws NullPointerException, which the RemoteException
                            // handler does not catch; notify still runs first.
                            Preconditions.checkNotNull((zzn)extra);
                            ((AtomicReference)holder).set(remote.zza((zzn)extra, (Bundle)arg));
                            ((zzlf)owner).f();
                        } else
                        {
                            client.zzj().zzg().zza("Failed to get trigger URIs; not connected to service");
                        }
                    }
                    catch (RemoteException remoteexception)
                    {
                        ((zzlf)owner).zzj().zzg().zza("Failed to get trigger URIs; remote exception", remoteexception);
                    }
                    finally
                    {
                        ((AtomicReference)holder).notify();
                    }
                }
                return;
            }

            case 9:
            {
                zzdi receiver = (zzdi)extra;
                zzlf client = (zzlf)owner;
                // bytes stays null unless the remote call succeeds; finally always hands it to
                // receiver, so the receiver is answered with null on a missing connection or a
                // RemoteException.
                byte bytes[] = null;
                try
                {
                    zzfq remote = client.c;
                    if (remote != null)
                    {
                        bytes = remote.zza((zzbf)holder, (String)arg);
                        client.f();
                    } else
                    {
                        client.zzj().zzg().zza("Discarding data. Failed to send event to service to bundle");
                    }
                }
                catch (RemoteException remoteexception)
                {
                    client.zzj().zzg().zza("Failed to send event to the service to bundle", remoteexception);
                }
                finally
                {
                    client.zzq().zza(receiver, bytes);
                }
                return;
            }

            default:
            {
                // Here holder is a name and extra its Bundle; the current time, the literal "auto"
                // and false go to util.g, whose result must be non-null before engine.l gets it
                // together with arg.
                MeasurementEngineHolder engineHolder = (MeasurementEngineHolder)owner;
                zznw util = engineHolder.engine.zzq();
                zzng engine = engineHolder.engine;
                long now = engine.zzb().currentTimeMillis();
                Bundle params = (Bundle)extra;
                engine.l(Preconditions.checkNotNull(util.g((String)holder, params, "auto", now, false)), (String)arg);
                return;
            }
        }
    }

    public PooledTask(int i, Object obj, Object obj1, Object obj2, Object obj3)
    {
        kind = i;
        owner = obj;
        holder = obj1;
        extra = obj2;
        arg = obj3;
    }

    /**
     * Unlike the constructor above, the String comes second and goes to arg; the last three
     * arguments fill owner, holder and extra.
     */
    public PooledTask(int i, String s, Object obj, Object obj1, Object obj2)
    {
        kind = i;
        owner = obj;
        holder = obj1;
        arg = s;
        extra = obj2;
    }

    /**
     * Used for kind 5 posts, with kind passed last: holder is the view, extra the text, arg the
     * buffer type, owner the callback.
     */
    public PooledTask(Object view, Spanned spanned, TextView.BufferType buffertype, Runnable runnable, int i)
    {
        kind = i;
        holder = view;
        extra = spanned;
        arg = buffertype;
        owner = runnable;
    }

    public PooledTask(MeasurementEngineHolder engineHolder, String s, String s1, Bundle bundle)
    {
        kind = 10;
        arg = s;
        holder = s1;
        extra = bundle;
        owner = engineHolder;
    }
}
