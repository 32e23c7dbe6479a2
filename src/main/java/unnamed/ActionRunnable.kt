/*
 * Runs one deferred action picked by kind, casting first and second to the types that branch
 * needs, so a mismatched pair fails with ClassCastException. Most branches just forward a value to
 * a listener, completer or callback. Kind 20 processes a capture packet and posts a new
 * ActionRunnable of kind 21, 22 or 23 to the main-thread executor. That runnable then hands the
 * outcome to the request's executor as a CallbackDispatchRunnable. Kind 6 shares the permits
 * semaphore of a SemaphoreExecutor and starts its next command once the current one ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.ProcessingNode
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.extractor.SeekMap
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.ImageDownload
import java.util.Random

/**
 * Runs one of several deferred actions, chosen by [kind], on [first] and [second].
 */
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        // Kinds 0 to 28 have their own branches; any other kind treats the pair as a cache
        // RemovalListener and its RemovalNotification.
        when (kind) {
            0 -> (first as androidx.camera.camera2.internal.g).b(second as CallbackToFutureAdapter.Completer<Boolean>)

            1 -> {
                val policy = first as FragmentStrictMode.Policy
                val violation = second as Violation
                policy.listener.onViolation(violation)
            }

            2 -> {
                val tag = first as String
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                // Kind 2 logs before throwing, so the violation is recorded and then escapes run
                // onto whichever thread executes this runnable.
                throw violation
            }

            // Kind 3 always closes first; second may be null and is closed only when present.
            3 -> {
                (first as SafeCloseImageReaderProxy).safeClose()
                (second as SafeCloseImageReaderProxy?)?.safeClose()
            }

            4 -> {
                val completer = second as TaskCompletionSource<Any>
                val download = first as ImageDownload
                // Any Exception from the blocking download completes the task with that exception
                // instead of escaping run.
                try {
                    completer.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            5 -> {
                (first as JobInfoSchedulerService)
                    .jobFinished(second as JobParameters, false)
            }

            6 -> {
                val holder = first as SemaphoreExecutor
                val command = second as Runnable
                val semaphore = holder.permits
                // The finally block releases the permit and schedules the next command even when
                // command throws, so a failing command cannot keep the permit.
                try {
                    command.run()
                } finally {
                    semaphore.release()
                    holder.scheduleNext()
                }
            }

            7 -> {
                (first as LiveDataObservable<Any?>).a
                    .removeObserver(second as androidx.camera.core.impl.m)
            }

            8 -> {
                val result = (first as LiveDataObservable<Any?>).a
                    .value as LiveDataObservable.Result<Any?>?
                val completer = second as CallbackToFutureAdapter.Completer<Any>
                // A null value means nothing has been posted yet, so the future fails rather than
                // waiting.
                if (result == null) {
                    completer.setException(
                        IllegalStateException("Observable has not yet been initialized with a value."),
                    )
                } else if (result.completedSuccessfully()) {
                    completer.set(result.value)
                } else {
                    // A failed result must carry an error; checkNotNull throws
                    // NullPointerException before the completer is touched if it does not.
                    Preconditions.checkNotNull(result.error)
                    completer.setException(result.error!!)
                }
            }

            9 -> {
                val adapter = first as androidx.camera.core.impl.m
                // While adapter.a is false the result is dropped, so its b receives nothing.
                if (adapter.a.get()) {
                    val result = second as LiveDataObservable.Result<Any?>
                    if (result.completedSuccessfully()) {
                        adapter.b.onNewData(result.value)
                    } else {
                        Preconditions.checkNotNull(result.error)
                        adapter.b.onError(result.error!!)
                    }
                }
            }

            10 -> {
                val handle = (first as LocationCallbackRelay).registration
                val locations = second as List<Location>
                // Kinds 10 and 11 deliver a batch or a single location; a null registration makes
                // them do nothing.
                if (handle != null) {
                    handle.listener.onLocationChanged(locations)
                }
            }

            11 -> {
                val handle = (first as LocationCallbackRelay).registration
                val location = second as Location
                if (handle != null) {
                    handle.listener.onLocationChanged(location)
                }
            }

            12 -> {
                val reader = first as MetadataImageReader
                val listener = second as ImageReaderProxy.OnImageAvailableListener
                listener.onImageAvailable(reader)
            }

            13 -> {
                val invalidation = first as MultiInstanceInvalidationClient
                val tables = second as Array<String>
                // The spread operator passes the table names as the vararg of
                // notifyObserversByTableNames.
                invalidation.invalidationTracker.notifyObserversByTableNames(*tables)
            }

            14 -> {
                // The network type is read when this runs, not when the runnable was created.
                val type = (first as NetworkTypeObserver).networkType
                (second as NetworkTypeObserver.Listener).onNetworkTypeChanged(type)
            }

            15 -> {
                val helper = first as OfflineLicenseHelper
                val settable = second as SettableFuture<Any?>
                // The future completes with null on success, or with whatever release throws.
                try {
                    helper.b.release()
                    settable.set(null)
                } catch (t: Throwable) {
                    settable.setException(t)
                }
            }

            16 -> {
                PlayerView.a(first as PlayerView, second as Bitmap)
            }

            17 -> {
                val preload = first as PreloadMediaSource
                // F is set before onSourcePrepared is consulted, so a second kind-17 run for the
                // same source does nothing, even if the first call returned false.
                if (!preload.prepareSourceCalled() && !preload.F) {
                    preload.F = true
                    if (preload.t.onSourcePrepared(preload)) {
                        val window = Timeline.Window()
                        val period = Timeline.Period()
                        val timeline = second as Timeline
                        // For window 0 at position preload.B this yields a pair: its first value
                        // builds the period id and its second is the start time in microseconds.
                        val startPos = timeline.getPeriodPositionUs(
                            window,
                            period,
                            0,
                            preload.B,
                        )
                        val periodId = MediaSource.MediaPeriodId(startPos.first)
                        val startTimeUs = startPos.second
                        val period2 = preload.createPeriod(periodId, preload.x, startTimeUs)
                        val callback = androidx.media3.exoplayer.source.preload.c(preload, startPos.second)
                        val startPositionUs = startPos.second
                        period2.callback = callback
                        // An already prepared period fires the callback at once; prepare starts
                        // only when preparing is false, so a period is never prepared twice from
                        // here.
                        if (period2.prepared) {
                            callback.onPrepared(period2)
                        }
                        if (!period2.preparing) {
                            period2.preparing = true
                            val cb = PrepareCallback(period2)
                            period2.wrappedPeriod.prepare(cb, startPositionUs)
                        }
                    }
                }
            }

            18 -> {
                val surfaceProvider = first as Preview.SurfaceProvider
                val request = second as SurfaceRequest
                surfaceProvider.onSurfaceRequested(request)
            }

            19 -> {
                // Kind 19 differs from kind 18 only in reading the surface provider through a.y of
                // the given object.
                val provider = (first as androidx.camera.view.d).a.y
                val request = second as SurfaceRequest
                provider.onSurfaceRequested(request)
            }

            20 -> {
                val node = first as ProcessingNode
                val request = second as CapturePacket
                val resultRequest = request.job
                try {
                    // Null outputFileOptions selects in-memory processing and a kind-21 follow-up;
                    // otherwise file saving and kind 22.
                    if (resultRequest.outputFileOptions == null) {
                        val result = node.b(request)
                        CameraXExecutors.mainThreadExecutor().execute(
                            ActionRunnable(21, resultRequest, result),
                        )
                    } else {
                        val result = node.c(request)
                        CameraXExecutors.mainThreadExecutor().execute(
                            ActionRunnable(22, resultRequest, result),
                        )
                    }
                } catch (e: ImageCaptureException) {
                    CameraXExecutors.mainThreadExecutor().execute(
                        ActionRunnable(23, resultRequest, e),
                    )
                } catch (e: OutOfMemoryError) {
                    // Low memory and other runtime failures are wrapped as ImageCaptureException,
                    // so they take the same kind-23 path as capture errors.
                    val wrapped = ImageCaptureException(
                        0,
                        "Processing failed due to low memory.",
                        e,
                    )
                    CameraXExecutors.mainThreadExecutor().execute(
                        ActionRunnable(23, resultRequest, wrapped),
                    )
                } catch (e: RuntimeException) {
                    val wrapped = ImageCaptureException(
                        0,
                        "Processing failed.",
                        e,
                    )
                    CameraXExecutors.mainThreadExecutor().execute(
                        ActionRunnable(23, resultRequest, wrapped),
                    )
                }
            }

            21 -> {
                // Kinds 21 to 23 share one sequence: check the main thread, skip aborted requests,
                // require the capture future to be done and mark the request complete. Then the
                // result goes out on request.a() as CallbackDispatchRunnable kind 12, 13 or 11.
                val pending = (first as CaptureJob).callback as PendingPictureRequest
                Threads.checkMainThread()
                if (!pending.aborted) {
                    // checkState throws IllegalStateException if the final result arrives before
                    // the capture future is done.
                    Preconditions.checkState(
                        pending.captureFuture.isDone,
                        "onImageCaptured() must be called before onFinalResult()",
                    )
                    // The request is marked complete before the callback is queued, so the state
                    // change never waits on the user's executor.
                    pending.markComplete()
                    val request = pending.takePictureRequest
                    request.a().execute(
                        CallbackDispatchRunnable(12, request, second as ImageProxy),
                    )
                }
            }

            22 -> {
                val pending = (first as CaptureJob).callback as PendingPictureRequest
                Threads.checkMainThread()
                if (!pending.aborted) {
                    Preconditions.checkState(
                        pending.captureFuture.isDone,
                        "onImageCaptured() must be called before onFinalResult()",
                    )
                    pending.markComplete()
                    val request = pending.takePictureRequest
                    request.a().execute(
                        CallbackDispatchRunnable(13, request, second as ImageCapture.OutputFileResults),
                    )
                }
            }

            23 -> {
                val pending = (first as CaptureJob).callback as PendingPictureRequest
                Threads.checkMainThread()
                if (!pending.aborted) {
                    Preconditions.checkState(
                        pending.captureFuture.isDone,
                        "onImageCaptured() must be called before onFinalResult()",
                    )
                    pending.markComplete()
                    Threads.checkMainThread()
                    val request = pending.takePictureRequest
                    request.a().execute(
                        CallbackDispatchRunnable(11, request, second as ImageCaptureException),
                    )
                }
            }

            24 -> {
                first as ProfileInstallerInitializer
                // API 28 and later get a handler from AsyncHandlers.createAsync on the main
                // looper; older versions get a plain Handler on it.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so the delay is 5000 to 5999 ms; for example, nextInt
                // returning 250 gives 5250 ms.
                val delayMillis = Random().nextInt(Math.max(1000, 1)) + 5000
                val runnable = ContextTask(second as Context, 2)
                handler.postDelayed(runnable, delayMillis.toLong())
            }

            25 -> {
                val target = first as androidx.media3.exoplayer.source.o
                val seekMap = second as SeekMap
                // J takes the extracted seek map only when B is null; otherwise it is unseekable
                // with an unset duration, while K still takes the seek map's duration.
                target.J = if (target.B == null) {
                    seekMap
                } else {
                    SeekMap.Unseekable(C.TIME_UNSET)
                }
                target.K = seekMap.durationUs
                // With Q false and an unset duration, L becomes true and M 7; with a known
                // duration such as 10_000_000 µs, L is false and M is 1.
                val isDynamic = !target.Q && seekMap.durationUs == C.TIME_UNSET
                target.L = isDynamic
                target.M = if (isDynamic) 7 else 1
                // When F is set, the listener p gets duration, seekability and L straight away;
                // otherwise e() runs.
                if (target.F) {
                    target.p.onSourceInfoRefreshed(
                        target.K,
                        seekMap.isSeekable,
                        target.L,
                    )
                } else {
                    target.e()
                }
            }

            26 -> {
                val recorder = first as Recorder
                val encoder = second as Encoder
                // The encoder is not touched here; a TimeoutRunnable built with kind 25 is queued
                // on recorder.d.
                recorder.d.execute(TimeoutRunnable(encoder, 25))
            }

            27 -> {
                val recorder = first as Recorder
                val newState = second as VideoOutput.SourceState
                val oldState = recorder.X
                // The state is stored before it is compared, so later reads of X see the new state
                // even when it did not change.
                recorder.X = newState
                if (oldState != newState) {
                    Logger.d("Recorder", "Video source has transitioned to state: $newState")
                    // On INACTIVE with a null z, n(false) runs; otherwise Z is set and a
                    // non-persistent active recording is passed to k with 4.
                    if (newState == VideoOutput.SourceState.INACTIVE) {
                        if (recorder.z == null) {
                            recorder.n(false)
                        } else {
                            recorder.Z = true
                            val active = recorder.o
                            if (active != null && !(active as RecordingEntry).isPersistent) {
                                recorder.k(active, 4, null)
                            }
                        }
                    } else if (newState == VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
                        val future = recorder.Y
                        // The encoder is told its source stopped only if the pending Y future
                        // existed and cancel(false) succeeded, and only when D is an EncoderImpl.
                        if (future != null && future.cancel(false)) {
                            val enc = recorder.D
                            if (enc != null) {
                                (enc as? EncoderImpl)?.signalSourceStopped()
                            }
                        }
                    }
                } else {
                    Logger.d("Recorder", "Video source transitions to the same state: $newState")
                }
            }

            28 -> {
                // Kind 28 casts the record to RecordingEntry and passes the event to its listener.
                val record = first as androidx.camera.video.i
                (record as RecordingEntry)
                    .eventListener
                    .accept(second as VideoRecordEvent)
            }

            else -> {
                (first as RemovalListener<Any, Any>)
                    .onRemoval(second as RemovalNotification<Any, Any>)
            }
        }
    }
}
