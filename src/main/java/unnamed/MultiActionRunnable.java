/*
 * Packs one of several unrelated deferred actions into a single Runnable: the constructor stores
 * an action selector, a target and three arguments, and run() casts them to the types that
 * selector expects and performs that action. The branches cover camera session and surface
 * release, capture callbacks, transport event scheduling, surface processor setup, image capture,
 * upstream-discard events, work rescheduling, DNS timeouts and texture-view surface cleanup.
 * Callers must pair each selector with objects of matching types, or run() throws
 * ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.eclipse.jetty.util.Promise;
import org.eclipse.jetty.util.SocketAddressResolver;

public final class MultiActionRunnable implements Runnable {
	/**
	 * Selects the branch in run(); any value other than 0 to 9 falls through to the texture-view
	 * cleanup branch.
	 */
	public final int actionId;
	public final Object target;
	/**
	 * Every branch in run() uses the target and all three arguments.
	 */
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;

	public MultiActionRunnable(int actionId, Object target, Object firstArg, Object secondArg, Object thirdArg) {
		this.actionId = actionId;
		this.target = target;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	/** Runs the action selected by {@link #actionId} on the stored target and arguments. */
	@Override
	public final void run() {
		Object thirdArg = this.thirdArg;
		Object secondArg = this.secondArg;
		Object firstArg = this.firstArg;
		Object target = this.target;
		switch (this.actionId) {
			case 0:
				// Drops the session from the closing set before releasing it, then closes the
				// surface and runs the callback on the calling thread once both futures finish;
				// successfulAsList completes even if either fails.
				CameraController2 camera = (CameraController2) target;
				HashSet hashSet = camera.closingSessions;
				androidx.camera.camera2.internal.e session = (androidx.camera.camera2.internal.e) firstArg;
				hashSet.remove(session);
				ListenableFuture releaseFuture = camera.releaseSession(session);
				DeferrableSurface deferrableSurface = (DeferrableSurface) secondArg;
				deferrableSurface.close();
				ListenableFuture successfulAsList =
						Futures.successfulAsList(Arrays.asList(releaseFuture, deferrableSurface.getTerminationFuture()));
				Executor executor = CameraXExecutors.directExecutor();
				successfulAsList.addListener((Runnable) thirdArg, executor);
				return;
			// Cases 1 to 3 forward capture completed, progressed and failed events unchanged to
			// the callback held by the target.
			case 1:
				((androidx.camera.camera2.internal.compat.a) target).a.onCaptureCompleted(
						(CameraCaptureSession) firstArg, (CaptureRequest) secondArg, (TotalCaptureResult) thirdArg);
				return;
			case 2:
				((androidx.camera.camera2.internal.compat.a) target).a.onCaptureProgressed(
						(CameraCaptureSession) firstArg, (CaptureRequest) secondArg, (CaptureResult) thirdArg);
				return;
			case 3:
				((androidx.camera.camera2.internal.compat.a) target).a.onCaptureFailed(
						(CameraCaptureSession) firstArg, (CaptureRequest) secondArg, (CaptureFailure) thirdArg);
				return;
			case 4:
				// Looks up the backend by the context's backend name; an unknown name or any
				// exception is logged and passed to the callback rather than thrown, and null is
				// reported only after the decorated event reaches the critical section.
				TransportContext transportContext = (TransportContext) firstArg;
				TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) secondArg;
				EventInternal eventInternal = (EventInternal) thirdArg;
				Logger logger = DefaultScheduler.f;
				DefaultScheduler defaultScheduler = (DefaultScheduler) target;
				defaultScheduler.getClass();
				Logger log = DefaultScheduler.f;
				try {
					TransportBackend transportBackend =
							defaultScheduler.c.get(transportContext.getBackendName());
					if (transportBackend == null) {
						String message = "Transport backend '" + transportContext.getBackendName()
								+ "' is not registered";
						log.warning(message);
						transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
					} else {
						EventInternal decorated = transportBackend.decorate(eventInternal);
						defaultScheduler.e.runCriticalSection(
								new ActiveSession(defaultScheduler, transportContext, decorated, 0));
						transportScheduleCallback.onSchedule(null);
					}
				} catch (Exception exception) {
					log.warning("Error scheduling event " + exception.getMessage());
					transportScheduleCallback.onSchedule(exception);
				}
				return;
			case 5:
				DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) target;
				defaultSurfaceProcessor.getClass();
				// The completer resolves with null after init succeeds, or with the
				// RuntimeException init threw, so the waiting future is not left pending in either
				// case.
				try {
					defaultSurfaceProcessor.a.init((DynamicRange) firstArg, (ShaderProvider) secondArg);
					((CallbackToFutureAdapter.Completer) thirdArg).set(null);
					return;
				} catch (RuntimeException exception) {
					((CallbackToFutureAdapter.Completer) thirdArg).setException(exception);
					return;
				}
			// Starts a capture saving to the given output options, with the callback invoked on
			// the given executor.
			case 6:
				int errorUnknown = ImageCapture.ERROR_UNKNOWN;
				((ImageCapture) target).takePicture((ImageCapture.OutputFileOptions) firstArg, (Executor) secondArg,
						(ImageCapture.OnImageSavedCallback) thirdArg);
				return;
			case 7:
				// Reports the discard to the listener, tagged with the dispatcher's window index.
				int windowIndex = ((MediaSourceEventListener.EventDispatcher) target).windowIndex;
				((MediaSourceEventListener) firstArg).onUpstreamDiscarded(windowIndex,
						(MediaSource.MediaPeriodId) secondArg, (MediaLoadData) thirdArg);
				return;
			case 8:
				// Cancels the work's spec ID on every scheduler in the list, then schedules again
				// through the same list with the given configuration and database.
				String gcmScheduler = Schedulers.GCM_SCHEDULER;
				List list = (List) target;
				Iterator<Scheduler> it = list.iterator();
				while (it.hasNext()) {
					it.next().cancel(((WorkGenerationalId) firstArg).getWorkSpecId());
				}
				Schedulers.schedule((Configuration) secondArg, (WorkDatabase) thirdArg, list);
				return;
			case 9:
				org.eclipse.jetty.util.log.Logger jettyLogger = SocketAddressResolver.Async.d;
				SocketAddressResolver.Async async = (SocketAddressResolver.Async) target;
				async.getClass();
				// compareAndSet lets only the caller that flips the flag from false fail the
				// promise with a timeout and interrupt the thread; if the flag is already true
				// nothing happens.
				if (((AtomicBoolean) firstArg).compareAndSet(false, true)) {
					TimeoutException timeoutException =
							new TimeoutException("DNS timeout " + async.getTimeout() + " ms");
					((Promise) secondArg).failed(timeoutException);
					((Thread) thirdArg).interrupt();
				}
				return;
			default:
				// Ends the view's l session if present and releases the surface; g and h are
				// cleared only when they still hold the very objects passed in, so a newer value
				// set meanwhile is kept.
				androidx.camera.view.j textureView = (androidx.camera.view.j) target;
				textureView.getClass();
				androidx.camera.core.Logger.d("TextureViewImpl", "Safe to release surface.");
				ActiveSession activeSession = textureView.l;
				if (activeSession != null) {
					activeSession.a();
					textureView.l = null;
				}
				((Surface) firstArg).release();
				if (textureView.g == secondArg) {
					textureView.g = null;
				}
				if (textureView.h == thirdArg) {
					textureView.h = null;
					return;
				}
				return;
		}
	}
}
