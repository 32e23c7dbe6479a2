/*
 * A single Runnable class bundles many unrelated deferred actions. Each instance carries an
 * integer kind, a target and an argument, and run() picks one private handler by kind. That
 * handler casts target and argument to the types it expects and forwards them to a listener,
 * future completer, repository or other object, so a caller must pair each kind with objects of
 * matching types or the cast throws ClassCastException when the task runs. Any kind outside 0 to
 * 27 falls through to the deferred-provider handler. Instances hold no mutable state of their own;
 * shared state lives in the targets, and some handlers lock a target's monitor before touching it.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.LongSparseArray
import android.view.Surface

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.view.CameraController
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager

import com.google.common.base.Supplier
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.Callables
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraParametersCallback

import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.Executor

import org.eclipse.jetty.io.AbstractConnection
import org.eclipse.jetty.util.Callback

/**
 * kind selects the handler, while target and argument are untyped and are cast inside that
 * handler, so their runtime types must match what that kind expects.
 */
class ActionDispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Dispatch is by exact kind value; for example kind 6 runs a task and then notifies its guard,
     * while kind 99 or -1 lands in the else branch and is treated as a deferred-provider update.
     */
    override fun run() {
        when (kind) {
            0 -> callback_dispatch_failure()
            1 -> callback_player_on_prepared()
            2 -> adsLoader_onAdPlaybackState()
            3 -> futureAggregation_run()
            4 -> contentCapture_onResponses()
            5 -> onImageAvailableListener_execute()
            6 -> lock_post()
            7 -> audioRendererListener_onAudioDecoderRelease()
            8 -> audioSourceCallback_onAudioSourceError()
            9 -> audioSource_setBufferProvider()
            10 -> audioSource_terminate()
            11 -> receiver_propagate()
            12 -> preloadManager_removeSource()
            13 -> cancellation_run()
            14 -> controlImpl_removeCaptureListener()
            15 -> controlImpl_requestCapture()
            16 -> timestampedTask_onCaptureCompleted()
            17 -> timestampedTask_onCaptureFailed()
            18 -> captureResultListeners_dispatch()
            19 -> sessionConfig_onErrored()
            20 -> release_input()
            21 -> controller_onUseCaseChanged()
            22 -> controller_setCameraSelector()
            23 -> cameraFuture_onTorchFinished()
            24 -> repository_removeAndCallbackExceptions()
            25 -> cameraXInit_shutdown()
            26 -> ccallback_setCaptureResult()
            27 -> dispatchAccept()
            else -> deferred_setLoadedSuccessfully()
        }
    }

    private fun callback_dispatch_failure() {
        val job = target as Callback
        val err = argument as Throwable

        // Exceptions thrown by failed() are only logged at warn level so they do not escape run();
        // Errors are not caught and still propagate.
        try {
            job.failed(err)
        } catch (e: Exception) {
            AbstractConnection.p.warn(e)
        }
    }

    private fun callback_player_on_prepared() {
        val outerSource = target as androidx.media3.exoplayer.source.ads.a
        val adsMediaSourceParentHack: AdsMediaSource = outerSource.b
        val nativeHandler: AdsLoader =
            adsMediaSourceParentHack.w
        val adMediaPeriodId = argument as MediaSource.MediaPeriodId
        // The ad period's group index and index within the group identify which ad finished
        // preparing for the ads loader.
        nativeHandler.handlePrepareComplete(
            adsMediaSourceParentHack,
            adMediaPeriodId.adGroupIndex,
            adMediaPeriodId.adIndexInAdGroup
        )
    }

    private fun adsLoader_onAdPlaybackState() {
        val listener = target as androidx.media3.exoplayer.source.ads.b
        val queryLoader = argument as AdPlaybackState
        // When the listener's b flag is set, the new playback state is dropped without touching
        // the holder.
        if (listener.b) {
            return
        }
        val hidden = listener.c
        val hackEngineState: AdPlaybackState? = hidden.E
        // The first state received sizes the per-group holder arrays, for example adGroupCount 3
        // gives three slots; later states must keep the same group count or checkState throws
        // IllegalStateException.
        if (hackEngineState == null) {
            hidden.F = arrayOfNulls<Array<AdMediaSourceHolder?>>(queryLoader.adGroupCount)
            // Every ad group starts out sharing one empty array
            Arrays.fill(hidden.F, arrayOfNulls<AdMediaSourceHolder>(0))
        } else {
            Assertions.checkState(queryLoader.adGroupCount == hackEngineState.adGroupCount)
        }
        // The new state is stored before a() and b() run, so both see it.
        hidden.E = queryLoader
        hidden.a()
        hidden.b()
    }

    private fun futureAggregation_run() {
        val value = target as com.google.common.util.concurrent.s
        val futures = argument as ImmutableCollection<*>
        value.l(futures)
    }

    private fun contentCapture_onResponses() {
        val manager = target as AndroidContentCaptureManager
        val responses = argument as LongSparseArray<*>
        ContentCaptureHelper.handleResponses(manager, responses)
    }

    private fun onImageAvailableListener_execute() {
        val holder = target as ImageReaderHolder
        val listener = argument as ImageReaderProxy.OnImageAvailableListener
        listener.onImageAvailable(holder)
    }

    /**
     * onTaskComplete runs in finally, so the guard is notified even when the task throws, and the
     * exception still propagates afterwards.
     */
    private fun lock_post() {
        val guard = target as ExecutionGuard
        val task = argument as Runnable

        try {
            task.run()
        } finally {
            guard.onTaskComplete()
        }
    }

    private fun audioRendererListener_onAudioDecoderRelease() {
        Util.castNonNull((target as AudioRendererEventListener.EventDispatcher).b)
            .onAudioDecoderReleased(argument as String)
    }

    private fun audioSourceCallback_onAudioSourceError() {
        val callback = argument as Throwable
        (target as AudioSource.AudioSourceCallback).onError(callback)
    }

    private fun audioSource_setBufferProvider() {
        val audioSource = target as AudioSource
        // Only CONFIGURED and STARTED accept a new provider; a released source throws
        // AssertionError and any other state ignores the request.
        when (audioSource.g) {
            State.CONFIGURED, State.STARTED -> {
                // b() is called only when l does not already reference the same object, so passing
                // the same provider again is a no-op; null is a valid provider and clears it
                // through b().
                val bufferProvider = argument as BufferProvider<*>?
                if (audioSource.l !== bufferProvider) {
                    audioSource.b(bufferProvider)
                }
            }

            State.RELEASED -> throw AssertionError("AudioSource is released")
            else -> {}
        }
    }

    private fun audioSource_terminate() {
        val completer = argument as CallbackToFutureAdapter.Completer<Any?>
        val audioSource = target as AudioSource
        // Teardown runs only from CONFIGURED or STARTED; from any other state the completer is
        // still set to null, so the caller sees success, while any throwable during teardown
        // completes the future exceptionally instead.
        try {
            when (audioSource.g) {
                State.CONFIGURED, State.STARTED -> {
                    // The provider is cleared first, then e and d are released and d() runs, and
                    // only after all of that is the state set to RELEASED.
                    audioSource.b(null)

                    audioSource.e.release()
                    audioSource.d.release()
                    audioSource.d()

                    audioSource.c(State.RELEASED)
                }
                else -> {}
            }
            completer.set(null)
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    private fun receiver_propagate() {
        val audioSource = target as AudioSource
        // The source's current t value is read at run time and forwarded as the amplitude to the
        // callback.
        val t = audioSource.t
        (argument as AudioSource.AudioSourceCallback).onAmplitudeValue(t)
    }

    private fun preloadManager_removeSource() {
        val preloadManager = target as BasePreloadManager<*>
        val preloadMediaSource = argument as MediaSource
        // Inspecting and draining queue f happens entirely under lock a.
        synchronized(preloadManager.a) {
            // Nothing happens unless the queue's head entry wraps this exact source, compared by
            // identity.
            if (preloadManager.f.isEmpty()
                || (Assertions.checkNotNull(preloadManager.f.peek()) as androidx.media3.exoplayer.source.preload.a).a !== preloadMediaSource
            ) {
                return
            }
            // The head is polled, then polling continues while entries remain and a() returns
            // false; with queue [X, Y, Z] where a() is false after X is removed and true after Y,
            // X and Y are removed and Z stays.
            while (true) {
                preloadManager.f.poll()
                if (preloadManager.f.isEmpty() || preloadManager.a()) {
                    break
                }
            }
        }
    }

    private fun cancellation_run() {
        val task_cancel = argument as Runnable
        val supplier = target as Supplier<*>
        // The current thread name is saved, then Callables.b is called with the supplier's name;
        // only when that call returns true is the saved name passed back in finally, even if the
        // task throws.
        val threadName = Thread.currentThread().name
        val renamed = Callables.b(supplier.get() as String?, Thread.currentThread())
        try {
            task_cancel.run()
        } finally {
            if (renamed) {
                Callables.b(threadName, Thread.currentThread())
            }
        }
    }

    private fun controlImpl_removeCaptureListener() {
        val controlImpl = target as Camera2CameraControlImpl
        val cameraControlSessionCallback: CameraCaptureCallbackSet =
            controlImpl.w
        val callback = argument as CameraCaptureCallback
        // Both the callback and its executor entry are removed so the two collections stay in
        // step.
        cameraControlSessionCallback.callbacks.remove(callback)
        cameraControlSessionCallback.callbackExecutors.remove(callback)
    }

    private fun controlImpl_requestCapture() {
        val controlImpl = target as Camera2CameraControlImpl
        // The value from j() is captured now and handed to the new task, and that task's future
        // outcome is propagated into the caller's completer.
        val captureTimestamp = controlImpl.j()
        val flowToken = CallbackToFutureAdapter.getFuture(
            TimestampedCaptureTask(controlImpl, captureTimestamp)
        )
        Futures.propagate(
            flowToken,
            argument as CallbackToFutureAdapter.Completer<Any?>
        )
    }

    private fun timestampedTask_onCaptureCompleted() {
        val result = argument as CameraCaptureResult
        (target as CameraCaptureCallback).onCaptureCompleted(result)
    }

    private fun timestampedTask_onCaptureFailed() {
        val failure = argument as CameraCaptureFailure
        (target as CameraCaptureCallback).onCaptureFailed(failure)
    }

    private fun captureResultListeners_dispatch() {
        val callback = target as androidx.camera.camera2.internal.a
        // Listeners returning true are collected and removed after the loop rather than inside it,
        // which avoids modifying the HashSet while iterating; of three listeners where one returns
        // true, that one is removed and two remain.
        val multiCallback = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
        val listeners = callback.a as HashSet<Camera2CameraControlImpl.CaptureResultListener>
        for (listener in listeners) {
            if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                multiCallback.add(listener)
            }
        }
        if (!multiCallback.isEmpty()) {
            listeners.removeAll(multiCallback)
        }
    }

    private fun sessionConfig_onErrored() {
        // The listener always receives SESSION_ERROR_SURFACE_NEEDS_RESET together with the given
        // config.
        val sessionConfig = argument as SessionConfig
        (target as SessionConfig.ErrorListener)
            .onError(sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
    }

    private fun release_input() {
        val surface = target as Surface
        val surfaceTexture = argument as SurfaceTexture
        // The surface is released before the texture it was created over.
        surface.release()
        surfaceTexture.release()
    }

    private fun controller_onUseCaseChanged() {
        val controller = target as CameraController2
        val useCaseId = argument as String?
        controller.debugLog("Use case $useCaseId INACTIVE", null)
        // The use case is marked inactive first so updateCaptureSessionConfig works from the
        // changed attach state.
        controller.useCaseAttachState.setUseCaseInactive(useCaseId)
        controller.updateCaptureSessionConfig()
    }

    private fun controller_setCameraSelector() {
        val controller = target as CameraController
        // A null selector is stored as is.
        val cameraSelector = argument as CameraSelector?
        controller.a = cameraSelector
    }

    private fun cameraFuture_onTorchFinished() {
        val instance = target as CameraInstance
        val callback = argument as CameraParametersCallback
        // The parameters callback is forwarded to the instance's c object.
        instance.c.changeCameraParameters(callback)
    }

    private fun repository_removeAndCallbackExceptions() {
        val repository = target as CameraRepository
        val camera = argument as CameraInternal
        // Removal and cleanup share lock a; with two cameras the first removal only shrinks set c,
        // while the removal that empties it requires e to be non-null, completes e with null and
        // then clears e and d.
        synchronized(repository.a) {
            repository.c.remove(camera)
            if (repository.c.isEmpty()) {
                Preconditions.checkNotNull(repository.e)
                repository.e!!.set(null)
                repository.e = null
                repository.d = null
            }
        }
    }

    private fun cameraXInit_shutdown() {
        val cameraXInit = target as CameraX
        val completer = argument as CallbackToFutureAdapter.Completer<Any?>
        // Shutdown acts only when f is non-null; an executor of type ShutdownExecutor is shut down
        // under its lock unless already shut down, then f.quit() runs, and the completer is set to
        // null in every case.
        if (cameraXInit.f != null) {
            val executor: Executor? = cameraXInit.d
            if (executor is ShutdownExecutor) {
                synchronized(executor.lock) {
                    if (!executor.executorService.isShutdown) {
                        executor.executorService.shutdown()
                    }
                }
            }
            cameraXInit.f.quit()
        }
        completer.set(null)
    }

    private fun ccallback_setCaptureResult() {
        val holder = target as CaptureHolder
        // A null result is passed through, but a null captureManager makes the !! throw
        // NullPointerException.
        val result = argument as BarcodeResult?
        val listener = holder.captureManager as CaptureManager?
        listener!!.returnResult(result)
    }

    private fun dispatchAccept() {
        val activity = target as ComponentActivity
        // The activity and the possibly null dispatcher are passed to ComponentActivity's static
        // helper.
        val backDispatcher = argument as OnBackPressedDispatcher?
        ComponentActivity.`_access$addObserverForBackInvoker`(activity, backDispatcher)
    }

    private fun deferred_setLoadedSuccessfully() {
        val deferred = target as DeferredProvider<Any?>
        val provider = argument as Provider<Any?>
        // A delegate other than EMPTY_PROVIDER means a provider was already set, so a second call
        // throws IllegalStateException.
        if (deferred.delegate !== DeferredProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val previousHandler: Deferred.DeferredHandler<Any?>?
        synchronized(deferred) {
            previousHandler = deferred.handler
            deferred.handler = null
            deferred.delegate = provider
        }

        previousHandler!!.handle(provider)
    }
}
