/*
 * Carries one deferred call as a Runnable: the constructor stores a target, two arguments and an
 * integer kind, and run() uses the kind to pick one of thirty branches that act on the target with
 * those arguments. The branches cover unrelated areas: media playback listeners and ad sources,
 * camera and video encoder callbacks, GNSS status delivery, WorkManager completion, Room query
 * logging and emoji metadata loading. The only shared state is the four constructor values. Each
 * run() call casts them afresh and repeats the same action, so the runnable can be posted more
 * than once. Callers must pair every kind with the argument types its branch expects.
 */
package unnamed

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProcessor
import androidx.camera.core.Logger
import androidx.camera.core.Preview
import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.GnssStatusCompat
import androidx.core.util.Preconditions
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import androidx.media3.exoplayer.video.VideoSink
import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService

import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Apart from the four values there is no state, so kind alone decides how target, first and second
 * are cast and used.
 */
class ActionRunnable2(
    val target: Any?, // Target of action
    val first: Any?, // First parameter
    val second: Any?, // Second parameter
    val kind: Int, // Runnable kind
) : Runnable {

    /**
     * Secondary form for kind 21 that swaps the last two arguments. For example, (owner, builder,
     * id) is stored as target=owner, first=id, second=builder, which matches the casts in branch
     * 21.
     */
    constructor(
        owner: androidx.media3.exoplayer.i,
        builder: ImmutableList.Builder<*>,
        mediaPeriodId: MediaSource.MediaPeriodId,
    ) : this(owner, mediaPeriodId, builder, 21)

    /**
     * Each branch casts target, first and second to the types its kind expects and then returns.
     * If a caller pairs a kind with other types, a cast throws ClassCastException.
     */
    override fun run() {
        // Kinds 0 to 28 each have their own branch. Every other value, negative ones included,
        // reaches the else branch at the end.
        when (kind) {
            // Forwards a prepare failure to adsMediaSource.w.handlePrepareError, together with the
            // ad group index and the index within that group taken from the failing period id.
            0 -> {
                val prepareListener = this.target as androidx.media3.exoplayer.source.ads.a
                val adsMediaSource = prepareListener.b
                val mediaPeriodId = this.first as MediaSource.MediaPeriodId
                adsMediaSource.w.handlePrepareError(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup, this.second as IOException)
                return
            }
            
            // Reports a changed audio input format and its decoder reuse evaluation to the
            // listener held in dispatcher.b.
            1 -> {
                val dispatcher = this.target as AudioRendererEventListener.EventDispatcher
                val format = this.first as Format
                val evaluation = this.second as DecoderReuseEvaluation
                val listener = dispatcher.b
                Util.castNonNull(listener).onAudioInputFormatChanged(format, evaluation)
                return
            }
            
            2 -> {
                val audioSource = this.target as AudioSource
                val executor = this.first as Executor
                val callback = this.second as AudioSource.AudioSourceCallback
                // The state is matched by its name. With CONFIGURED the executor and callback are
                // stored; with STARTED or RELEASED an AssertionError is thrown. Any other name
                // leaves audioSource.j and audioSource.k untouched.
                when (audioSource.g.name) {
                    "CONFIGURED" -> {
                        audioSource.j = executor
                        audioSource.k = callback
                    }
                    "STARTED", "RELEASED" -> {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                    else -> {}
                }
                return;
            }
            
            // Hands the stream callback and the executor it runs on to audioStream.g.
            3 -> {
                val audioStream = this.target as BufferedAudioStream
                val callback = this.first as AudioStream.AudioStreamCallback
                val executor = this.second as Executor
                audioStream.g.setCallback(callback, executor)
                return
            }

            // After this step the callback is in captureCallbacks and maps to its executor in
            // callbackExecutors. Both collections live in cameraControl.w and are updated one
            // after the other.
            4 -> {
                val cameraControl = this.target as Camera2CameraControlImpl
                val executor = this.first as Executor
                val callback = this.second as CameraCaptureCallback
                val sessionCallbacks = cameraControl.w
                sessionCallbacks.captureCallbacks.add(callback)
                sessionCallbacks.callbackExecutors.put(callback, executor)
                return
            }
            
            // Passes the surface-prepared event for this session and surface to stateCallback.a
            // through ApiCompat.Api23Impl.
            5 -> {
                val stateCallback = this.target as androidx.camera.camera2.internal.compat.b
                val session = this.first as CameraCaptureSession
                val surface = this.second as Surface
                ApiCompat.Api23Impl.onSurfacePrepared(stateCallback.a, session, surface)
                return
            }

            // Tells the listener that the video size changed, passing the sink itself as the
            // source of the event.
            6 -> {
                val videoSink = this.target as androidx.media3.exoplayer.video.b
                val listener = this.first as VideoSink.Listener
                val videoSize = this.second as VideoSize
                listener.onVideoSizeChanged(videoSink, videoSize)
                return
            }

            // Assertions.checkStateNotNull throws IllegalStateException when videoSink.f is null,
            // and then no error reaches the listener. Otherwise the processing exception is
            // wrapped with that format and passed to listener.onError.
            7 -> {
                val videoSink = this.target as androidx.media3.exoplayer.video.b
                val listener = this.first as VideoSink.Listener
                val format = Assertions.checkStateNotNull(videoSink.f)
                val processingException = this.second as VideoFrameProcessingException
                val sinkException = VideoSink.VideoSinkException(processingException, format)
                listener.onError(videoSink, sinkException)
                return
            }
            
            // Runs exactly one of the two runnables: whenReleased when processor.s is true,
            // otherwise the other one.
            8 -> {
                val processor = this.target as DefaultSurfaceProcessor
                val whenReleased = this.first as Runnable
                val otherwise = this.second as Runnable
                if (processor.s) {
                    whenReleased.run()
                } else {
                    otherwise.run()
                }
                return
            }
            
            // Delivers a DRM session manager error to a single listener, tagged with the window
            // index and period id the dispatcher holds.
            9 -> {
                val dispatcher = this.target as DrmSessionEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                val listener = this.first as DrmSessionEventListener
                val error = this.second as Exception
                listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
                return
            }

            // Any Throwable from creating the config, setting the executor or starting the load
            // goes to loaderCallback.onFailed, and the executor is then shut down. A null config
            // is turned into a RuntimeException so that it takes the same path.
            10 -> {
                val loaderCallback = this.first as EmojiCompat.MetadataRepoLoaderCallback
                val executor = this.second as ThreadPoolExecutor
                val loader = this.target as androidx.emoji2.text.g
                try {
                    val config = DefaultEmojiCompatConfig.create(loader.a)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    config.setLoadingExecutor(executor)
                    config.getMetadataRepoLoader().load(androidx.emoji2.text.f(loaderCallback, executor))
                } catch (t: Throwable) {
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
                return
            }

            // Completes a stop in three steps. Unless encoder.t is ERROR, encoder.e is flushed or
            // stopped. Then the optional onStopped runs. Finally the saved state decides what
            // happens next.
            11 -> {
                val encoder = this.target as EncoderImpl
                val returnedBuffers = this.first as List<*>
                val onStopped = this.second as Runnable?
                if (encoder.t != EncoderState.ERROR) {
                    if (returnedBuffers.isNotEmpty()) {
                        Logger.d(encoder.a, "encoded data and input buffers are returned")
                    }

                    // encoder.e is flushed instead of stopped only when encoder.f is an
                    // androidx.camera.video.internal.encoder.e and encoder.B is false. That path
                    // sets encoder.A, which later skips encoder.g().
                    if (encoder.f is androidx.camera.video.internal.encoder.e && !encoder.B) {
                        encoder.e.flush()
                        encoder.A = true
                    } else {
                        encoder.e.stop()
                    }
                }

                // onStopped may be null. When present, it runs after the flush or stop and before
                // the state is read.
                if (onStopped != null) {
                    onStopped.run()
                }

                // The state is read once, before it is reset to CONFIGURED below.
                val state = encoder.t
                // The saved state gives four outcomes. PENDING_RELEASE only calls encoder.e().
                // PENDING_START moves to CONFIGURED and then starts. PENDING_START_PAUSED does the
                // same and then pauses. Any other state just ends in CONFIGURED.
                if (state == EncoderState.PENDING_RELEASE) {
                    encoder.e()
                } else {
                    // encoder.g() is skipped whenever encoder.A is true, for example after the
                    // flush path above has set it.
                    if (!encoder.A) {
                        encoder.g()
                    }
    
                    encoder.h(EncoderState.CONFIGURED)
    
                    var mayStart = state == EncoderState.PENDING_START
                    
                    if (mayStart || state == EncoderState.PENDING_START_PAUSED) {
                        encoder.start()
                        // Restore to paused state.
                        if (state == EncoderState.PENDING_START_PAUSED) {
                            encoder.pause()
                        }
                    }
                }
                return
            }
           
            // Preconditions.checkNotNull throws NullPointerException for a null observer or
            // executor before anything is stored. The observer is then posted the current
            // bufferProvider.b on its own executor, so it learns the present state without waiting
            // for a change.
            12 -> {
                val bufferProvider = this.target as androidx.camera.video.internal.encoder.c
                val observer = this.first as Observable.Observer<*>
                val executor = this.second as Executor
                bufferProvider.a.put(Preconditions.checkNotNull(observer), Preconditions.checkNotNull(executor))
                val state = bufferProvider.b
                executor.execute(ObserverStateRunnable(observer, state))
                return
            }

            // Posts EncoderCallbackRunnable(callback, 2) unless encoderInput.j.t is ERROR. A null
            // callback throws NullPointerException, which is not caught. An executor that rejects
            // the task only causes a log entry.
            13 -> {
                val executor = this.first as Executor
                val callback = this.second as EncoderCallback
                val encoderInput = this.target as androidx.camera.video.internal.encoder.d
                if (encoderInput.j.t != EncoderState.ERROR) {
                    try {
                        Objects.requireNonNull(callback)
                        executor.execute(EncoderCallbackRunnable(callback, 2))
                    } catch (e: RejectedExecutionException) {
                       Logger.e(encoderInput.j.a, "Unable to post to the supplied executor.", e)
                    }
                }
                return
            }

            // setResult sits in finally, so the task completes with null whether handleIntent
            // returns or throws. An exception from handleIntent still leaves run() after that.
            14 -> {
                val intent = this.first as Intent
                val completionSource = this.second as TaskCompletionSource<Any?>
                val service = this.target as EnhancedIntentService
                try {
                    service.handleIntent(intent)
                } finally {
                    completionSource.setResult(null)
                }
                return
            }

            // Starts an in-memory capture whose result is delivered to the callback on the given
            // executor.
            15 -> {
                val imageCapture = this.target as ImageCapture
                val executor = this.first as Executor
                val callback = this.second as ImageCapture.OnImageCapturedCallback
                imageCapture.takePicture(executor, callback)
                return
            }
            
            // The processor's result completes the future. A ProcessingException is first passed
            // to imageProcessor.c and then fails the future. Any other exception leaves the
            // completer unset and propagates.
            16 -> {
                val imageProcessor = this.target as InternalImageProcessor
                val request = this.first as ImageProcessor.Request
                val completer = this.second as CallbackToFutureAdapter.Completer<Any?>
                try {
                    completer.set(imageProcessor.b.process(request))
                } catch (e: ProcessingException) {
                    imageProcessor.c.accept(e)
                    completer.setException(e)
                }
                return
            }

            // Swaps observers on observable.a. The old observer, if given, is removed before the
            // new one is added with observeForever, which keeps it active until it is removed.
            17 -> {
                val observable = this.target as LiveDataObservable
                val oldObserver = this.first as androidx.camera.core.impl.m?
                val newObserver = this.second as androidx.camera.core.impl.m
                val liveData = observable.a
                if (oldObserver != null) {
                    liveData.removeObserver(oldObserver)
                }
                liveData.observeForever(newObserver)
                return
            }
           
            // The executor is compared by identity. If transport.executor was replaced after this
            // runnable was posted, the event is dropped instead of being delivered.
            18 -> {
                val transport = this.target as GnssMeasurementsTransport
                val executor = this.first as Executor
                val event = this.second as GnssMeasurementsEvent
                // Deliver only if the transport still uses this executor.
                if (transport.executor === executor) {
                    transport.callback.onGnssMeasurementsReceived(event)
                }
                return;
            }
            
            // Uses the same identity check as branch 18, with transport.c compared to the executor
            // and transport.b receiving the status.
            19 -> {
                val transport = this.target as androidx.core.location.d
                val executor = this.first as Executor
                val status = this.second as GnssStatusCompat
                if (transport.c === executor) {
                    transport.b.onSatelliteStatusChanged(status)
                }
                return
            }

            // Like branch 19, but the status arrives as a platform GnssStatus and is wrapped in
            // GnssStatusCompat before delivery. Here transport.b is the executor being compared.
            20 -> {
                val transport = this.target as androidx.core.location.e 
                val executor = this.first as Executor
                val status = this.second as GnssStatus
                if (transport.b === executor) {
                    transport.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(status))
                }
                return
            }
            
            // The builder is built only when run() executes. The resulting queue and the reading
            // period id from first go to owner.c.updateMediaPeriodQueueInfo.
            21 -> {
                val owner = this.target as androidx.media3.exoplayer.i
                val builder = this.second as ImmutableList.Builder<MediaSource.MediaPeriodId>
                val queue = builder.build()
                val readingPeriodId = this.first as MediaSource.MediaPeriodId
                owner.c.updateMediaPeriodQueueInfo(queue, readingPeriodId)
                return
            }
           
            // Notifies one listener that the downstream format changed, adding the dispatcher's
            // window index and period id to the load data.
            22 -> {
                val dispatcher = this.target as MediaSourceEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                val listener = this.first as MediaSourceEventListener
                val loadData = this.second as MediaLoadData
                listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, loadData)
                return
            }
            
            // eventPeriod.first supplies the window index and eventPeriod.second the period id.
            // Both go to forwarder.source.drmListener together with the error.
            23 -> {
                val forwarder = this.target as DrmEventForwarder
                val eventPeriod = this.first as Pair<Int, MediaSource.MediaPeriodId>
                val error = this.second as Exception
                forwarder.source.drmListener.onDrmSessionManagerError(eventPeriod.first, eventPeriod.second, error)
                return
            }

            // Does nothing when the SurfaceView has no root surface control. Otherwise it stores a
            // new sync group in syncHelper.syncGroup and adds the root control to it; checkState
            // throws if add returns false. Then action runs, and a newly created transaction is
            // applied to the root control.
            24 -> {
                val syncHelper = this.target as SurfaceSyncHelper
                val surfaceView = this.first as SurfaceView
                val action = this.second as Runnable
                val rootSurfaceControl = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    syncHelper.syncGroup = SurfaceSyncGroups.create()
                    Assertions.checkState(syncHelper.syncGroup.add(rootSurfaceControl, CallbackRunnable(1)))
                    action.run()
                    AttachedSurfaceControls.applyTransaction(rootSurfaceControl, SurfaceTransactions.create())
                }
                return
            }

            25 -> {
                val preview = this.target as Preview
                val edge = this.first as SurfaceEdge
                val camera = this.second as CameraInternal
                // checkMainThread throws when run() is not on the main thread, so this kind has to
                // be run there.
                Threads.checkMainThread()
                // Only proceed while this is still the camera the Preview is attached to.
                if (camera === preview.getCamera()) {
                    // The new request is stored in preview.s before preview.c() runs. Only after
                    // that are preview.n and preview.s read back; checkNotNull throws if either is
                    // null. The provider then receives the request on executor preview.o.
                    preview.s = edge.createSurfaceRequest(camera)
                    preview.c()
                    val surfaceProvider = Preconditions.checkNotNull(preview.n)
                    val surfaceRequest = Preconditions.checkNotNull(preview.s)
                    preview.o.execute(DispatchRunnable(18, surfaceProvider, surfaceRequest))
                }
                return
            }
            
            26 -> {
                val processor = this.target as Processor
                val future = this.first as ListenableFuture<*>
                val workerWrapper = this.second as WorkerWrapper
                // reschedule starts as true and stays true when the blocking get() throws
                // InterruptedException or ExecutionException. In that case the listeners are told
                // reschedule = true.
                var reschedule = true
                try {
                    reschedule = (future.get() as Boolean)
                } catch (ex: InterruptedException) {
                } catch (ex: ExecutionException) {
                }
                 
                // All bookkeeping, logging and listener calls happen while holding processor.k, so
                // each listener in processor.j runs under that lock, in list order.
                synchronized(processor.k) {
                    val workGenerationalId = workerWrapper.workGenerationalId
                    val workSpecId = workGenerationalId.workSpecId
                    // Forget the worker only if it is still the one registered for this id.
                    val registered = processor.b(workSpecId)
                    // The === check compares references, so a newer WorkerWrapper registered under
                    // the same workSpecId stays in place.
                    if (registered === workerWrapper) {    
                            processor.a(workSpecId)
                    }

                    androidx.work.Logger.get().debug(
                        Processor.l,
                        "${processor.javaClass.simpleName} $workSpecId executed; reschedule = $reschedule"
                    )

                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, reschedule)
                    }
                }
                return 
            }

            // The bind argument array is copied into a list with toList() before it reaches
            // database.c.onQuery. Kind 28 passes its existing list as is.
            27 -> {
                val database = this.target as QueryInterceptorDatabase
                val query = this.first as String
                val bindArgs = this.second as Array<Any?>
                database.c.onQuery(query, bindArgs.toList()) 
                return
            }

            28 -> {
                val database = this.target as QueryInterceptorDatabase
                val sql = this.first as String
                val inputArguments = this.second as List<*>
                database.c.onQuery(sql, inputArguments)
                return
            }
            
            else -> {
                // Each period in adsSource.r takes the state stored under its stateKey, and a
                // period whose key is missing keeps its old state. For example, with periods keyed
                // A and B and a map holding only A, only period A changes.
                val adsSource = this.target as ServerSideAdInsertionMediaSource
                val adPlaybackStates = this.first as ImmutableMap<Any?, Any?>
                val contentTimeline = this.second as Timeline
                val periods = adsSource.r.values.iterator()
                while (periods.hasNext()) {
                    val period = periods.next() as SharedAdPeriod
                    val adPlaybackState = adPlaybackStates.get(period.stateKey) as AdPlaybackState?
                    if (adPlaybackState != null) {
                        period.adPlaybackState = adPlaybackState
                    }
                }
                // adsSource.w, when it is not null, gets the same lookup by its own stateKey.
                val currentPeriod = adsSource.w
                if (currentPeriod != null) {
                    val adPlaybackState =  adPlaybackStates.get(currentPeriod.stateKey) as AdPlaybackState?
                    if (adPlaybackState != null) {
                        adsSource.w.adPlaybackState = adPlaybackState
                    }
                }
                // Only after every period is updated is the map stored and a timeline built from
                // it and contentTimeline published through refreshSourceInfo.
                adsSource.x = adPlaybackStates
                val timeline = AdStateTimeline(adPlaybackStates, contentTimeline)
                adsSource.refreshSourceInfo(timeline)
            }
        }
    }
}
