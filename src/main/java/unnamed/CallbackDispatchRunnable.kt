/*
 * A second bundling Runnable maps an integer kind to one private handler, which casts target and
 * argument to the types that kind expects and forwards them to camera, media, WorkManager,
 * event-bus, window-layout, font, connection and transport callbacks. Kinds 0 to 28 each have a
 * handler, and any other value runs the foreground-info future handler. Several handlers pair a
 * task with a completion signal in finally, such as counting down a latch or scheduling the next
 * transaction, so the signal fires even if the task throws. The class keeps no state beyond its
 * three constructor values.
 */
package unnamed

import android.database.SQLException
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.MotionEvent
import android.view.Surface

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.utils.WorkForegroundRunnable

import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.common.base.Preconditions
import com.google.common.eventbus.EventBus
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import org.eclipse.jetty.io.ssl.SslConnection

/**
 * Each kind expects specific runtime types for target and argument; a mismatch surfaces as
 * ClassCastException inside run().
 */
class CallbackDispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Unmatched kinds, for example 29 or a negative value, run futureNonSdSync_run.
     */
    override fun run() {
        when (kind) {
            0 -> job_callback()
            1 -> onRetrieved_operation()
            2 -> windowLayoutChangeCallbackWrapper_original()
            3 -> simpleBasePlayer_accept()
            4 -> view_onSurfaceCreate()
            5 -> onClosed_callback()
            6 -> eventSubscriber_method()
            7 -> surfaceOutputHolder_onLoad()
            8 -> surfaceRequestInputAccept()
            9 -> surfaceOutputOutputAccept()
            10 -> pendingPictureRequest_onAppClose()
            11 -> request_onError()
            12 -> request_onImageCaptured()
            13 -> request_onSuccess()
            14 -> videoPreviewView_onSurfaceRequestComplete()
            15 -> previewView_onFrameUpdate()
            16 -> closerShutdownSync_task()
            17 -> timeLimit_stopWorkRunnable()
            18 -> databaseTask_release()
            19 -> servicePool_runWhenReady()
            20 -> futureInternal_run()
            21 -> pendingRequest_onSourceReady()
            22 -> callbackAdapter_onAttachedTo()
            23 -> surfaceUpdater_receive()
            24 -> eventDispatcher_onVideoSizeChanged()
            25 -> eventDispatcher_onVideoDecoderError()
            26 -> eventDispatcher_onVideoDecoderRelease()
            27 -> accept_()
            28 -> videoView_run()
            else -> futureNonSdSync_run()
        }
    }

    private fun job_callback() {
        val holder = target as TransportJob
        // An SQLException from the blocking send is ignored so the latch is still counted down;
        // other exceptions propagate and skip the countdown.
        try {
            ForcedSender.sendBlocking(holder.transport, Priority.HIGHEST)
        } catch (_: SQLException) {
        }
        val latch = argument as CountDownLatch
        latch.countDown()
    }

    private fun onRetrieved_operation() {
        val callback = target as ResourcesCompat.FontCallback
        val typeface = argument as Typeface
        callback.onFontRetrieved(typeface)
    }

    private fun windowLayoutChangeCallbackWrapper_original() {
        val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
        val info = argument as WindowLayoutInfo
        wrapper.c.accept(info)
    }

    private fun simpleBasePlayer_accept() {
        val player = target as SimpleBasePlayer
        Util.castNonNull(player.f)
        val listener = argument as ListenableFuture<*>
        // The finished future is removed from set d, and r is called with the current state only
        // once d is empty and g is false; with two pending futures the first completion does
        // nothing and the second triggers r.
        player.d.remove(listener)
        if (player.d.isEmpty() && !player.g) {
            player.r(player.state, false, false)
        }
    }

    private fun view_onSurfaceCreate() {
        val sphericalGLSurfaceView =
            target as SphericalGLSurfaceView
        // The old texture and surface are saved, the new pair is installed and announced to every
        // listener, and only then are the old ones released, so listeners receive the new surface
        // before the previous one is torn down.
        val previousWrappedSurfaceTexture: SurfaceTexture? = sphericalGLSurfaceView.p
        val previousSurface = sphericalGLSurfaceView.q

        val newSurfaceTexture = argument as SurfaceTexture
        val newSurface = Surface(newSurfaceTexture)
        sphericalGLSurfaceView.p = newSurfaceTexture
        sphericalGLSurfaceView.q = newSurface
        for (listener in sphericalGLSurfaceView.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
            listener.onVideoSurfaceCreated(newSurface)
        }

        previousWrappedSurfaceTexture?.release()
        previousSurface?.release()
    }

    private fun onClosed_callback() {
        val decrypted = target as SslConnection.DecryptedEndPoint
        // The throwable is reported as a failure to the write flusher reached through the
        // connection's t field.
        decrypted.sslConnection.t.writeFlusher.onFail(argument as Throwable)
    }

    private fun eventSubscriber_method() {
        val subscriber = target as EventSubscriber
        // Only InvocationTargetException is caught; its cause goes to the bus's exception handler
        // together with a context holding the bus, the event, the subscriber object and the
        // method.
        try {
            subscriber.invokeSubscriberMethod(argument)
        } catch (e: InvocationTargetException) {
            val cause = e.cause
            val subscriberTarget = subscriber.target
            val invokedMethod: Method? = subscriber.method
            val bus = subscriber.bus
            val context = SubscriberExceptionContext(
                bus, argument, subscriberTarget, invokedMethod
            )
            Preconditions.checkNotNull(cause)
            Preconditions.checkNotNull(context)
            // A throwable from the exception handler itself is logged at SEVERE with both
            // exceptions and is not rethrown.
            try {
                bus.c.handleException(cause, context)
            } catch (handlerException: Throwable) {
                EventBus.f.log(
                    Level.SEVERE,
                    String.format(
                        Locale.ROOT,
                        "Exception %s thrown while handling exception: %s",
                        handlerException,
                        cause
                    ),
                    handlerException
                )
            }
        }
    }

    private fun surfaceOutputHolder_onLoad() {
        val holder = target as SurfaceOutputHolder
        val handler = argument as AtomicReference<Consumer<SurfaceOutput.Event?>>
        // The consumer is read from the reference at run time, so whichever consumer is set then
        // receives the event built with code 0 for this holder.
        handler.get().accept(SurfaceOutput.Event.of(0, holder))
    }

    private fun surfaceRequestInputAccept() {
        val request = argument as SurfaceRequest
        val wrapper = target as SurfaceProcessorWithExecutor
        // A ProcessingException is logged and passed to consumer c; other exceptions propagate.
        try {
            wrapper.a.onInputSurface(request)
        } catch (e: ProcessingException) {
            Logger.e(
                "SurfaceProcessor",
                "Failed to setup SurfaceProcessor input.",
                e
            )
            wrapper.c.accept(e)
        }
    }

    private fun surfaceOutputOutputAccept() {
        val output = argument as SurfaceOutput
        val wrapper = target as SurfaceProcessorWithExecutor
        try {
            // Output setup follows the same rule as input: a ProcessingException is logged and
            // handed to c.
            wrapper.a.onOutputSurface(output)
        } catch (e: ProcessingException) {
            Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor output.", e)
            wrapper.c.accept(e)
        }
    }

    private fun pendingPictureRequest_onAppClose() {
        val pictureManager = target as TakePictureManager
        // The pending request is dropped from collection e.
        pictureManager.e.remove(argument as PendingPictureRequest)
    }

    private fun request_onError() {
        val request = target as TakePictureRequest
        // Exactly one of d() and f() must return a callback, and the error goes to whichever is
        // set; both set or both null throws IllegalStateException.
        val hasInMemoryCallback = request.d() != null
        val hasOnDiskCallback = request.f() != null
        val imageCaptureException = argument as ImageCaptureException
        if (hasInMemoryCallback && !hasOnDiskCallback) {
            request.d()!!.onError(imageCaptureException)
        } else if (hasOnDiskCallback && !hasInMemoryCallback) {
            request.f()!!.onError(imageCaptureException)
        } else {
            throw IllegalStateException("One and only one callback is allowed.")
        }
    }

    private fun request_onImageCaptured() {
        val request = target as TakePictureRequest
        // d() must return a callback for this kind, otherwise the !! throws NullPointerException.
        request.d()!!.onCaptureSuccess(argument as ImageProxy)
    }

    private fun request_onSuccess() {
        val request = target as TakePictureRequest
        // f() must return a callback for this kind, otherwise the !! throws NullPointerException.
        request.f()!!.onImageSaved(argument as ImageCapture.OutputFileResults)
    }

    private fun videoPreviewView_onSurfaceRequestComplete() {
        val videoPreviewView = target as androidx.camera.view.j
        val surfaceRequest = videoPreviewView.h
        // The stored request and g are cleared only if the completed request is that same
        // instance, so a stale completion leaves a newer request in place; listener l, if present,
        // is notified and cleared either way.
        if (surfaceRequest != null && surfaceRequest === argument as SurfaceRequest?) {
            videoPreviewView.h = null
            videoPreviewView.g = null
        }
        val listener = videoPreviewView.l
        if (listener != null) {
            listener.onSurfaceNotInUse()
            videoPreviewView.l = null
        }
    }

    private fun previewView_onFrameUpdate() {
        // Only the texture's current timestamp is passed on, not the texture itself.
        val timestamp = (argument as SurfaceTexture).timestamp
        val listener = target as PreviewView.OnFrameUpdateListener
        listener.onFrameUpdate(timestamp)
    }

    private fun closerShutdownSync_task() {
        val runnable = target as Runnable
        val cond = argument as CountDownLatch
        try {
            // The latch is counted down in finally so waiters are released even if the task
            // throws.
            runnable.run()
        } finally {
            cond.countDown()
        }
    }

    private fun timeLimit_stopWorkRunnable() {
        val limiter = target as TimeLimiter
        val workSpecId = argument as StartStopToken
        // The token is passed to stopWork with reason code 3.
        limiter.b.stopWork(workSpecId, 3)
    }

    private fun databaseTask_release() {
        val runnable = target as Runnable
        val semaphore = argument as TransactionExecutor
        try {
            // scheduleNext runs in finally so the executor moves on even if the task throws.
            runnable.run()
        } finally {
            semaphore.scheduleNext()
        }
    }

    private fun servicePool_runWhenReady() {
        val cached = target as TrustedWebActivityServiceConnectionPool
        // The entry keyed by this Uri is removed from map b.
        cached.b.remove(argument as Uri)
    }

    private fun futureInternal_run() {
        val settable = target as SettableFuture<*>
        // Cancellation flows one way: if the settable future was cancelled, the argument future is
        // cancelled without interrupting it; otherwise nothing happens.
        if (settable.isCancelled) {
            val future = argument as ListenableFuture<*>
            future.cancel(false)
        }
    }

    private fun futureNonSdSync_run() {
        val runnable = target as WorkForegroundRunnable
        val cancelled = runnable.a.isCancelled
        val future = argument as androidx.work.impl.utils.futures.SettableFuture<Any?>
        // When a is not cancelled, the result future is linked to d's getForegroundInfoAsync;
        // otherwise it is cancelled with interruption allowed.
        if (!cancelled) {
            future.setFuture(runnable.d.getForegroundInfoAsync())
        } else {
            future.cancel(true)
        }
    }

    private fun pendingRequest_onSourceReady() {
        val callback = target as VideoCapture<*>
        val deferrableSurface: DeferrableSurface? = callback.n
        // d() runs only if the ready surface is the same instance currently held in n, so
        // readiness of a replaced surface is ignored.
        if (argument as DeferrableSurface? === deferrableSurface) {
            callback.d()
        }
    }

    private fun callbackAdapter_onAttachedTo() {
        val callbackAdapter = target as CaptureCallbackAdapter2
        val options = argument as SessionConfig.Builder
        // The adapter removes itself from the builder's camera capture callbacks.
        options.removeCameraCaptureCallback(callbackAdapter)
    }

    private fun surfaceUpdater_receive() {
        val updater = target as SurfaceUpdateTarget
        // The surface is forwarded to the updater's surface listener.
        updater.surfaceListener.onSurfaceUpdate(argument as Surface)
    }

    private fun eventDispatcher_onVideoSizeChanged() {
        // This handler and the next two forward their argument to the listener held in the
        // dispatcher's b field.
        Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).b)
            .onVideoSizeChanged(argument as VideoSize)
    }

    private fun eventDispatcher_onVideoDecoderError() {
        Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).b)
            .onVideoCodecError(argument as Exception)
    }

    private fun eventDispatcher_onVideoDecoderRelease() {
        Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).b)
            .onVideoDecoderReleased(argument as String)
    }

    private fun accept_() {
        val event = argument as MotionEvent
        val handler = target as Function1<MotionEvent, *>
        // The handler's return value is discarded.
        handler.invoke(event)
    }

    private fun videoView_run() {
        val view = target as VlcVideoView
        // The view and the possibly null drag listener are passed to the static captureFrame.
        VlcVideoView.captureFrame(view, argument as HorizontalDragListener?)
    }
}
