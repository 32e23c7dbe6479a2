/*
 * Runs one of twenty-five small jobs chosen by taskType, most of which cast the three Object slots
 * to the types that job needs. The jobs include piping archive or data-handler output into a
 * stream, decoding bitmaps from file descriptors or content URIs, toggling constraint proxy
 * components, replaying lifecycle callbacks, fanning a timeout out to listeners, pacing report
 * sends, and several measurement-service calls. A caller must pair taskType with objects of the
 * right types in the right slots, since a mismatch only surfaces as a ClassCastException inside
 * run(). Any taskType not matched by cases 0 to 23 runs the default branch, and toString() gives
 * custom text only for types 8 and 9.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import com.evgenii.jsevaluator.JsEvaluator;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzfq;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzhs;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzlf;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzng;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import ir.mahdi.mzip.rar.Archive;
import ir.mahdi.mzip.rar.exception.RarException;
import ir.mahdi.mzip.rar.rarfile.FileHeader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.channels.SelectionKey;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import javax.activation.DataContentHandler;
import javax.activation.DataHandler;
import javax.servlet.AsyncListener;

import org.eclipse.jetty.io.ManagedSelector;
import org.eclipse.jetty.server.AsyncContextEvent;
import org.eclipse.jetty.server.HttpChannelState;
import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.codecs.h264.decode.SliceDecoder;
import org.jcodec.codecs.h264.decode.SliceReader;
import org.jcodec.codecs.h264.io.model.Frame;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.ParentRunner;

/**
 * Runnable that performs one of several small jobs, selected by {@link #taskType},
 * on up to three untyped arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run() and in toString(); values outside 0 to 23 fall to the default
     * branch of run().
     */
    public final int taskType;
    /**
     * The meaning of each slot depends on taskType; the casts in each case of run() show what that
     * job expects in it.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * Parameters come in slot order third, first, second, then type, so a caller must follow this
     * order rather than the field order.
     */
    public TaskRunnable(Object third, Object first, Object second, int type) {
        this.taskType = type;
        this.thirdArg = third;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Takes the type first and the slots in field order, the reverse arrangement of the
     * four-argument constructor.
     */
    public TaskRunnable(int type, Object first, Object second, Object third, boolean unused) {
        this.taskType = type;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Selects the job that runs a Callable and posts its result to a Handler, but leaves all three
     * slots null, so they must be assigned before run().
     */
    public TaskRunnable() {
        taskType = 13;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                // Extracts a RAR entry into a pipe and always closes the pipe afterwards.
                PipedOutputStream output = (PipedOutputStream) this.secondArg;
                // A RarException is ignored; the finally still closes the pipe, so a reader on the
                // connected PipedInputStream reaches end of stream instead of waiting for more
                // bytes.
                try {
                    ((Archive) this.thirdArg).extractFile((FileHeader) this.firstArg, output);
                } catch (RarException e) {
                } finally {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }
                break;
            }
            case 1: {
                // Binds an image from a future into a holder's image view, but only while the
                // holder's text still equals the string in firstArg.
                IconLabelHolder holder = (IconLabelHolder) this.secondArg;
                CharSequence text = holder.textView.getText();
                // Only apply the image if the holder still shows the same text.
                if (TextUtils.equals((String) this.firstArg, text)) {
                    Bitmap image = null;

                    try {
                        // get() blocks until the future completes; a failure or an interrupt
                        // leaves image null, which hides the view in the branch below.
                        image = (Bitmap) ((ListenableFuture) this.thirdArg).get();
                    } catch (ExecutionException | InterruptedException e) {
                    }

                    if (image != null) {
                        // Visibility 0 shows the view; 4 hides it while keeping its layout space,
                        // so the holder's size does not change when no image is available.
                        holder.imageView.setVisibility(0);
                        holder.imageView.setImageBitmap(image);
                    } else {
                        holder.imageView.setVisibility(4);
                        holder.imageView.setImageBitmap(null);
                    }
                }
                break;
            }
            case 2: {
                // Decodes the content behind the Uri and completes the future with either a Bitmap
                // or an exception, so a waiter gets an outcome for every IOException path as well
                // as success.
                ResolvableFuture future = (ResolvableFuture) this.thirdArg;
                try {
                    ParcelFileDescriptor descriptor = ((ContentResolver) this.firstArg).openFileDescriptor((Uri) this.secondArg, "r");
                    if (descriptor == null) {
                        future.setException(new FileNotFoundException());
                    } else {
                        Bitmap decoded = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                        descriptor.close();
                        // decodeFileDescriptor returns null when the bytes are not an image it can
                        // read, which is turned into an IOException on the future rather than a
                        // null value.
                        if (decoded == null) {
                            future.setException(new IOException("File could not be decoded."));
                        } else {
                            future.set(decoded);
                        }
                    }
                } catch (IOException e) {
                    future.setException(e);
                }
                break;
            }
            case 3: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.thirdArg;

                Context context = (Context) this.firstArg;
                Intent intent = (Intent) this.secondArg;

                try {
                    // Each extra defaults to false, so an intent missing a key disables that proxy
                    // component rather than leaving it as it was.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
                    Logger.get().debug(ConstraintProxyUpdateReceiver.a, message);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    // finish() runs in finally so the broadcast's pending result is released even
                    // if a component update throws.
                    pendingResult.finish();
                }
                break;
            }
            case 4: {
                // Writes the data handler's content into a pipe and always closes the pipe afterwards.
                PipedOutputStream output = (PipedOutputStream) this.secondArg;
                try {
                    DataContentHandler contentHandler = (DataContentHandler) this.firstArg;
                    DataHandler dataHandler = (DataHandler) this.thirdArg;
                    // The data handler's c and d fields go to writeTo along with the pipe; an
                    // IOException is ignored and the finally closes the pipe so the reader sees
                    // end of stream.
                    contentHandler.writeTo(dataHandler.c, dataHandler.d, output);
                } catch (IOException e) {
                } finally {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }
                break;
            }
            case 5: {
                List holders = (List) this.firstArg;
                ListenerHolder holder = (ListenerHolder) this.secondArg;
                // contains followed by remove makes a second run with the same list and holder
                // find it already gone and do nothing, so the action is applied once per entry.
                if (holders.contains(holder)) {
                    holders.remove(holder);
                    ((ListenerController) this.thirdArg).getClass();
                    View view = holder.target.view;
                    holder.action.applyTo(view);
                }
                break;
            }
            case 6:
                ((FragmentTransitionImpl) this.firstArg).getBoundsOnScreen((View) this.secondArg, (Rect) this.thirdArg);
                break;
            case 7: {
                org.jcodec.codecs.h264.a decoderState = (org.jcodec.codecs.h264.a) this.thirdArg;
                H264Decoder decoder = decoderState.e;
                // Builds a SliceDecoder from fields of the decoder state and its H264Decoder, then
                // decodes the slice that firstArg reads into the frame in secondArg.
                new SliceDecoder(decoderState.a, decoder.b, decoder.c, decoderState.f, (Frame) this.secondArg)
                        .decodeFromReader((SliceReader) this.firstArg);
                break;
            }
            case 8:
                // Listeners are called in list order; a throwing listener is logged and caught, so
                // every later listener still receives onTimeout.
                for (AsyncListener listener : (List<AsyncListener>) this.firstArg) {
                    try {
                        listener.onTimeout((AsyncContextEvent) this.secondArg);
                    } catch (Throwable failure) {
                        org.eclipse.jetty.util.log.Logger log = HttpChannelState.k;
                        log.warn(failure + " while invoking onTimeout listener " + listener);
                        log.debug(failure);
                        // Keep the first failure; attach later ones to it as suppressed.
                        AtomicReference firstFailure = (AtomicReference) this.thirdArg;
                        Throwable first = (Throwable) firstFailure.get();
                        if (first == null) {
                            firstFailure.set(failure);
                            // continue is needed because the local first is still null here;
                            // falling through would call addSuppressed on null.
                            continue;
                        }
                        // Throwable.addSuppressed throws IllegalArgumentException for
                        // self-suppression, so the same throwable caught twice is not attached to
                        // itself.
                        if (failure != first) {
                            first.addSuppressed(failure);
                        }
                    }
                }
                break;
            case 9: {
                org.eclipse.jetty.io.e endPointTask = (org.eclipse.jetty.io.e) this.firstArg;

                try {
                    ManagedSelector selector = (ManagedSelector) this.thirdArg;
                    ManagedSelector.f(endPointTask.b, selector, (SelectionKey) this.secondArg);
                } catch (Throwable failure) {
                    ManagedSelector.g(endPointTask.b);
                    org.eclipse.jetty.util.log.Logger log = ManagedSelector.B;
                    log.warn(String.valueOf(failure));
                    log.debug(failure);
                    endPointTask.a(failure);
                }
                break;
            }
            case 10: {
                androidx.media.m service = (androidx.media.m) this.thirdArg;
                // Calls service.c once per binder key in service.d.e with the same string and
                // Bundle each time; an empty map makes no calls.
                for (IBinder binder : (Set<IBinder>) service.d.e.keySet()) {
                    service.c((androidx.media.h) service.d.e.get(binder), (String) this.firstArg, (Bundle) this.secondArg);
                }
                break;
            }
            case 11:
                ((ParentRunner) this.thirdArg).runChild(this.firstArg, (RunNotifier) this.secondArg);
                break;
            case 12: {
                ReportSendQueue queue = (ReportSendQueue) this.thirdArg;
                CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) this.firstArg;

                // The report is sent and the dropped-on-demand count reset before the delay, so
                // the sleep below paces the next use of this thread rather than this send.
                queue.send(report, (TaskCompletionSource) this.secondArg);
                queue.onDemandCounter.resetDroppedOnDemandExceptions();
                // One minute in milliseconds split by the rate: a ratePerMinute of 10 gives 6000
                // ms.
                double baseDelay = 60000.0 / queue.ratePerMinute;
                double step = queue.backoffStep();
                // Exponential back-off, capped at one hour.
                double delay = Math.min(3.6E06, Math.pow(queue.base, step) * baseDelay);
                com.google.firebase.crashlytics.internal.Logger.getLogger()
                        .d("Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0))
                        + " s for report: " + report.getSessionId());
                // The cast drops the fraction, so 48000.7 ms becomes a 48000 ms sleep.
                long delayMillis = (long) delay;

                try {
                    // An interrupt ends the wait early and the job then finishes normally.
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                }
                break;
            }
            case 13: {
                Object result = null;

                try {
                    // An exception from the Callable leaves result null, so the consumer gets null
                    // both for a null result and for a failure.
                    result = ((Callable) this.firstArg).call();
                } catch (Exception e) {
                }

                // Hand the result back on the handler's thread.
                InvalidateRunnable callback = new InvalidateRunnable(19, (Scale) (Consumer) this.secondArg, result);
                ((Handler) this.thirdArg).post(callback);
                break;
            }
            case 14:
                // Evaluates the text built up in the StringBuilder with a new evaluator for the
                // given Context; the result goes to a JsCallback built around this runnable.
                new JsEvaluator((Context) this.firstArg).evaluate(((StringBuilder) this.secondArg).toString(), new JsCallback(this));
                break;
            case 15: {
                // Decoding and the latch wait below block, so this job must run off the main
                // thread, and checkNotMainThread enforces that.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                Bitmap bitmap = null;
                Uri uri = (Uri) this.firstArg;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.secondArg;
                // A null descriptor skips decoding but still posts, so the handler side is given a
                // null bitmap for the uri.
                if (descriptor != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                    } catch (OutOfMemoryError e) {
                        Log.e("ImageManager", "OOM while loading bitmap for uri: ".concat(String.valueOf(uri)), e);
                    }

                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        Log.e("ImageManager", "closed failed", e);
                    }
                }

                // Wait until the bitmap has been handed over on the manager's handler.
                CountDownLatch latch = new CountDownLatch(1);
                ImageManager manager = (ImageManager) this.thirdArg;
                manager.b.post(new com.google.android.gms.common.images.b(manager, uri, bitmap, latch));

                try {
                    // await() has no timeout, so this thread waits until the latch reaches zero or
                    // the thread is interrupted, which is only logged.
                    latch.await();
                } catch (InterruptedException e) {
                    Log.w("ImageManager", "Latch interrupted while posting ".concat(String.valueOf(uri)));
                }
                break;
            }
            case 16: {
                com.google.android.gms.common.api.internal.zzb fragment = (com.google.android.gms.common.api.internal.zzb) this.thirdArg;
                LifecycleCallback callback = (LifecycleCallback) this.firstArg;
                // Replay the lifecycle events the host has already gone through.
                if (fragment.b > 0) {
                    Bundle state = null;
                    // Saved state is read under the key in secondArg only when c is non-null;
                    // otherwise onCreate receives a null Bundle.
                    if (fragment.c != null) {
                        state = fragment.c.getBundle((String) this.secondArg);
                    }

                    callback.onCreate(state);
                }

                // Thresholds are cumulative and checked in order: b of 3 calls onCreate, onStart
                // and onResume; b of 5 adds onStop and onDestroy; 0 or less calls nothing.
                if (fragment.b >= 2) {
                    callback.onStart();
                }

                if (fragment.b >= 3) {
                    callback.onResume();
                }

                if (fragment.b >= 4) {
                    callback.onStop();
                }

                if (fragment.b >= 5) {
                    callback.onDestroy();
                }
                break;
            }
            case 17: {
                // Same replay as case 16 but reading m0 and n0 from a zzd host; for example, m0 of
                // 2 calls onCreate and then onStart only.
                zzd fragment = (zzd) this.thirdArg;
                LifecycleCallback callback = (LifecycleCallback) this.firstArg;
                // Replay the lifecycle events the host has already gone through.
                if (fragment.m0 > 0) {
                    Bundle state = null;
                    if (fragment.n0 != null) {
                        state = fragment.n0.getBundle((String) this.secondArg);
                    }

                    callback.onCreate(state);
                }

                if (fragment.m0 >= 2) {
                    callback.onStart();
                }

                if (fragment.m0 >= 3) {
                    callback.onResume();
                }

                if (fragment.m0 >= 4) {
                    callback.onStop();
                }

                if (fragment.m0 >= 5) {
                    callback.onDestroy();
                }
                break;
            }
            case 18: {
                zzhs service = (zzhs) this.thirdArg;
                // service.a.O() runs before the property is read; a null value from property.zzc
                // goes to service.a.j, any other value to service.a.C, both with the same app
                // info.
                service.a.O();
                zzac property = (zzac) this.firstArg;
                Object value = property.zzc.zza();
                zzn appInfo = (zzn) this.secondArg;
                if (value == null) {
                    service.a.j(property, appInfo);
                } else {
                    service.a.C(property, appInfo);
                }
                break;
            }
            case 19: {
                zzhs service = (zzhs) this.thirdArg;
                // Same preceding service.a.O() call as cases 18 and 21, then the event and string
                // go straight to service.a.l.
                service.a.O();
                service.a.l((zzbf) this.firstArg, (String) this.secondArg);
                break;
            }
            case 20: {
                zzhs service = (zzhs) this.thirdArg;
                zzbf event = (zzbf) this.firstArg;
                // Forwards an event to service.e, first renaming certain campaign events and, when
                // an EES config exists for the app, letting the evaluator edit it or add created
                // events.
                boolean isCampaign = "_cmp".equals(event.zza);
                zzng engine = service.a;
                if (isCampaign) {
                    zzba eventParams = event.zzb;
                    // A "_cmp" event whose params report a nonzero zza() and whose "_cis" value is
                    // one of the two referrer strings is logged as filtered and replaced by
                    // "_cmpx" with the same params and other fields.
                    if (eventParams != null && eventParams.zza() != 0) {
                        String source = event.zzb.a.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            engine.zzj().zzn().zza("Event has been filtered ", event.toString());
                            event = new zzbf("_cmpx", event.zzb, event.zzc, event.zzd);
                        }
                    }
                }

                zzn appInfo = (zzn) this.secondArg;
                // Without an EES config for the app id, the event goes to service.e unchanged.
                if (!engine.zzi().zzl(appInfo.zza)) {
                    service.e(event, appInfo);
                } else {
                    engine.zzj().zzp().zza("EES config found for", appInfo.zza);
                    zzgy configStore = engine.zzi();
                    String appId = appInfo.zza;
                    zzb evaluator = null;
                    // TextUtils.isEmpty treats null and "" alike, so either skips the lookup,
                    // leaves evaluator null and falls back to plain forwarding.
                    if (!TextUtils.isEmpty(appId)) {
                        evaluator = (zzb) configStore.h.get(appId);
                    }
                    if (evaluator == null) {
                        engine.zzj().zzp().zza("EES not loaded for", appInfo.zza);
                        service.e(event, appInfo);
                    } else {
                        boolean applied = false;

                        try {
                            HashMap params = engine.zzp().n(event.zzb.zzb(), true);
                            String mappedName = zziv.zza(event.zza);
                            // zziv.zza maps the stored name when it knows one; a null from it
                            // means the event's own name is used.
                            String eventName = mappedName == null ? event.zza : mappedName;
                            applied = evaluator.zza(new zzad(eventName, event.zzd, params));
                        } catch (zzc e) {
                            // A zzc thrown during evaluation is logged and leaves applied false,
                            // so the unedited event is still forwarded below.
                            engine.zzj().zzg().zza("EES error. appId, eventName", appInfo.zzb, event.zza);
                        }

                        if (!applied) {
                            engine.zzj().zzp().zza("EES was not applied to event", event.zza);
                            service.e(event, appInfo);
                        } else {
                            // When the evaluator applied, one version of the event is forwarded,
                            // the edited one when zzd() is true and the original otherwise, before
                            // any created events.
                            if (evaluator.zzd()) {
                                engine.zzj().zzp().zza("EES edited event", event.zza);
                                service.e(engine.zzp().h(evaluator.zza().zzb()), appInfo);
                            } else {
                                service.e(event, appInfo);
                            }

                            if (evaluator.zzc()) {
                                // Each created event is converted through zzp().h and forwarded
                                // with the same app info, in the order zzc() returns them.
                                for (zzad created : evaluator.zza().zzc()) {
                                    engine.zzj().zzp().zza("EES logging created event", created.zzb());
                                    service.e(engine.zzp().h(created), appInfo);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 21: {
                zzhs service = (zzhs) this.thirdArg;
                service.a.O();
                zznv attribute = (zznv) this.firstArg;
                // A null value sends only the attribute's zza field to service.a.r; a non-null
                // value sends the whole attribute to service.a.m.
                Object value = attribute.zza();
                zzn appInfo = (zzn) this.secondArg;
                if (value == null) {
                    service.a.r(attribute.zza, appInfo);
                } else {
                    service.a.m(attribute, appInfo);
                }
                break;
            }
            case 22: {
                AtomicReference result = (AtomicReference) this.firstArg;
                // Holding the monitor of result is what makes result.notify() legal, and a thread
                // waiting on the same object reads the stored value after it reacquires the lock.
                synchronized (result) {
                    try {
                        zzlf client = (zzlf) this.thirdArg;
                        if (!client.zzk().f().zzj()) {
                            client.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                            client.zzm().i(null);
                            client.zzk().g.zza(null);
                            result.set(null);
                            // This return still runs the finally, so the waiting thread is woken
                            // even on consent denial, with null stored.
                            return;
                        }

                        zzfq serviceInterface = client.c;
                        if (serviceInterface == null) {
                            client.zzj().zzg().zza("Failed to get app instance id");
                            // With no service interface the result is left as it was, and the
                            // finally still wakes the waiter.
                            return;
                        }

                        Preconditions.checkNotNull((zzn) this.secondArg);
                        // The fetched id is stored before its null check, so a null id is also
                        // what the waiter reads.
                        result.set(serviceInterface.zzb((zzn) this.secondArg));
                        String appInstanceId = (String) result.get();
                        if (appInstanceId != null) {
                            client.zzm().i(appInstanceId);
                            client.zzk().g.zza(appInstanceId);
                        }

                        // client.f() runs only after a fetch attempt that returned, not on consent
                        // denial or a missing interface.
                        client.f();
                    } catch (RemoteException e) {
                        ((zzlf) this.thirdArg).zzj().zzg().zza("Failed to get app instance id", e);
                    } finally {
                        // Wake up the thread waiting for the result.
                        result.notify();
                    }
                }
                break;
            }
            case 23: {
                zzn appInfo = (zzn) this.firstArg;
                zzdi receiver = (zzdi) this.secondArg;
                // Same fetch as case 22, but the answer goes to the receiver through client.zzq()
                // instead of through a shared AtomicReference.
                zzlf client = (zzlf) this.thirdArg;
                String appInstanceId = null;

                try {
                    if (client.zzk().f().zzj()) {
                        zzfq serviceInterface = client.c;
                        if (serviceInterface == null) {
                            client.zzj().zzg().zza("Failed to get app instance id");
                            // This return still reaches the finally, so the receiver is sent a
                            // null id.
                            return;
                        }

                        Preconditions.checkNotNull(appInfo);
                        appInstanceId = serviceInterface.zzb(appInfo);
                        if (appInstanceId != null) {
                            client.zzm().i(appInstanceId);
                            client.zzk().g.zza(appInstanceId);
                        }

                        client.f();
                    } else {
                        client.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                        client.zzm().i(null);
                        client.zzk().g.zza(null);
                    }
                } catch (RemoteException e) {
                    client.zzj().zzg().zza("Failed to get app instance id", e);
                } finally {
                    // The receiver always gets an answer, null unless the id was fetched.
                    client.zzq().zza(receiver, appInstanceId);
                }
                break;
            }
            default: {
                // Reached by any taskType outside 0 to 23: the default event parameters in
                // secondArg go to client.c when it is non-null, and a RemoteException is only
                // logged.
                zzn appInfo = (zzn) this.firstArg;
                zzlf client = (zzlf) this.thirdArg;
                zzfq serviceInterface = client.c;
                if (serviceInterface == null) {
                    client.zzj().zzg().zza("Failed to send default event parameters to service");
                } else {
                    try {
                        Preconditions.checkNotNull(appInfo);
                        serviceInterface.zza((Bundle) this.secondArg, appInfo);
                    } catch (RemoteException e) {
                        client.zzj().zzg().zza("Failed to send default event parameters to service", e);
                    }
                }
            }
        }

    }

    @Override
    public String toString() {
        // Only types 8 and 9 get custom text; for type 9 a hash code of 255 gives
        // "CreateEndPoint@ff{" followed by the endpoint task and key, and every other type uses
        // Object.toString().
        switch (this.taskType) {
            case 8:
                return "onTimeout";
            case 9:
                return String.format("CreateEndPoint@%x{%s,%s}", Integer.valueOf(this.hashCode()), (org.eclipse.jetty.io.e) this.firstArg, (SelectionKey) this.secondArg);
            default:
                return super.toString();
        }
    }
}
