/*
 * Implements many single-method callback interfaces with one class: the `kind` chosen at
 * construction picks the branch in the methods that serve several roles (`apply`,
 * `attachCompleter`, `invoke`), while the other methods always treat `target` as one fixed type.
 * Both `target` and incoming arguments are cast on every call, so a `kind` paired with the wrong
 * `target` type fails with `ClassCastException` only when the callback fires. `apply` either sends
 * a gzip-compressed JSON POST and turns the outcome into a `BackendHttpResponse`, or encodes a
 * session event as UTF-8 bytes. `attachCompleter` hands a `CallbackToFutureAdapter` completer to
 * camera, audio or connection objects and returns a tag describing the future. The `test` methods
 * return the negation of the predicate held in `target`.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.media.MediaFormat
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableDoublePredicate

/**
 * Shared implementation of many single-method callbacks; [kind] selects the behaviour
 * and [target] holds the captured object.
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int,
) : SharedElementCallback.OnSharedElementsReadyListener,
    ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    CameraCharacteristicsProvider,
    RotationProvider.Listener,
    Function<Any?, Any?, Throwable>,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    DefaultTrackSelector.TrackInfo.Factory<androidx.media3.exoplayer.trackselection.b>,
    RequirementsWatcher.Listener,
    OutputConfig,
    Transformer<Any?, Any?>,
    ListenerSet.Event<Player.Listener>,
    FailableBiPredicate<Any?, Any?, Throwable>,
    FailableDoublePredicate<Throwable> {

    /**
     * Builds the combined predicate through the shared defaults helper, with this instance as the
     * left operand.
     */
    override fun and(
        other: FailableBiPredicate<in Any?, in Any?, Throwable>
    ): FailableBiPredicate<Any?, Any?, Throwable> {
        return FailableBiPredicateDefaults.and(this, other)
    }

    /**
     * Kind 11 performs the HTTP upload. Every other kind treats the input as a `SessionEvent`.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            11 -> {
                val request = input as BackendHttpRequest
                val backend = target as HttpTransportBackend
                Logging.i("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 000 ms. The read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                // `Location` handling at the end of this branch instead of being fetched again.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is added only when the request carries a key. A null key
                // leaves the header out.
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // The request body is sent gzip-compressed; connection failures map to 500, encoding failures to 400.
                try {
                    // The gzip stream is closed inside the outer `use` block, so its trailer is
                    // written before the connection's output stream closes.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(
                                request.requestBody,
                                BufferedWriter(OutputStreamWriter(stream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendHttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendHttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendHttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendHttpResponse(400, null, 0L)
                }
                // Reading the code waits for the server's reply to the body written above. Every
                // response built from here on, except a 200, carries a wait of 0.
                val responseCode = connection.responseCode
                Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // Only 301, 302 and 307 skip this block and reach the redirect handling. Any other
                // code except 200 is returned as is, for example 404 gives (404, null, 0); a 308
                // falls in this case too.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return BackendHttpResponse(responseCode, null, 0L)
                    }
                    // The body is decompressed only when the reply's `Content-Encoding` is exactly
                    // "gzip"; otherwise it is read raw. The JSON field `nextRequestWaitMillis`
                    // becomes the response's third value.
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream =
                            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        stream.use {
                            val nextRequestWaitMillis =
                                LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return BackendHttpResponse(responseCode, null, nextRequestWaitMillis)
                        }
                    }
                }
                // Reached only for 301, 302 or 307. The `Location` header becomes the URL returned
                // with the status, and the wait is 0.
                val location = connection.getHeaderField("Location")
                return BackendHttpResponse(responseCode, URL(location), 0L)
            }
            else -> {
                // Encodes the event to a string with the shared session encoder, logs it, and
                // returns its UTF-8 bytes.
                val event = input as SessionEvent
                val s = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $s")
                return s.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Each kind either stores the completer, schedules work that receives it, or completes it at
     * once. The returned string is what `CallbackToFutureAdapter` uses to describe the future.
     */
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>
    ): Any? {
        when (kind) {
            // Kinds 2, 3 and 10 pass the completer to a `DispatchingRunnable` (kinds 10, 15 and
            // 25), so completing the future is left to that runnable.
            2 -> {
                val audioSource = target as AudioSource
                val runnable = DispatchingRunnable(10, audioSource, completer)
                audioSource.a.execute(runnable)
                return "AudioSource-release"
            }
            3 -> {
                val cameraControl = target as Camera2CameraControlImpl
                val runnable = DispatchingRunnable(15, cameraControl, completer)
                cameraControl.b.execute(runnable)
                return "updateSessionConfigAsync"
            }
            5 -> {
                val step = target as AePrecaptureStep
                val focusMeteringControl = step.cameraControl.focusMeteringControl
                // When the flag is false, the future fails with "Camera is not active." and no
                // capture request is sent.
                if (!focusMeteringControl.d) {
                    if (completer != null) {
                        SharedHelpers.failCompleter("Camera is not active.", completer)
                    }
                } else {
                    // Sends a single request on the repeating surface with the AE precapture
                    // trigger set to 1. `CompleterCaptureCallback` gets the completer, so the
                    // capture's callbacks decide how the future ends.
                    val captureBuilder = CaptureConfig.Builder()
                    captureBuilder.setTemplateType(focusMeteringControl.n)
                    captureBuilder.setUseRepeatingSurface(true)
                    val configBuilder = Camera2ImplConfig.Builder()
                    configBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                    captureBuilder.addImplementationOptions(configBuilder.build())
                    captureBuilder.addCameraCaptureCallback(CompleterCaptureCallback(completer))
                    val cameraControl = focusMeteringControl.a
                    val list = Collections.singletonList(captureBuilder.build())
                    cameraControl.e.onCameraControlCaptureRequests(list)
                }
                // The listener is notified in both branches, even when the future has already
                // failed.
                step.precaptureListener.onAePrecaptureStarted()
                return "AePreCapture"
            }
            // Kind 6 only stores the completer on the target. The future stays pending until that
            // object completes it.
            6 -> {
                (target as androidx.camera.camera2.internal.b).a = completer
                return "waitFor3AResult"
            }
            7 -> {
                (target as TorchOnStep).cameraControl.torchControl.a(completer, true)
                return "TorchOn"
            }
            9 -> {
                val repository = target as CameraRepository
                // The completer is assigned inside a block synchronized on the same monitor other
                // code may lock, so the write is ordered against those users.
                synchronized(repository.a) {
                    repository.e = completer
                    return "CameraRepository-deinit"
                }
            }
            10 -> {
                val cameraX = target as CameraX
                // The runnable is registered on the deinit future and runs on the given executor
                // once deinit finishes, successfully or not.
                cameraX.a.deinit().addListener(DispatchingRunnable(25, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            else -> {
                // Connection state decides the outcome. State 0 queues the completer for later.
                // State 1 completes it with the held connection, or throws if that is null. State
                // 2 throws "disconnected". State 3 rethrows the stored failure. Any other value
                // throws. Exceptions thrown here reach the caller as a failed future through
                // `CallbackToFutureAdapter`.
                val holder = target as ServiceConnectionHolder
                val state = holder.state
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            throw IllegalStateException("Service has been disconnected.")
                        }
                        if (state != 3) {
                            throw IllegalStateException("Connection state is invalid")
                        }
                        throw holder.failure
                    }
                    val connection = holder.connection
                        ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
                    completer.set(connection)
                } else {
                    holder.pendingCompleters.add(completer)
                }
                // The state is read after the branch, so a queued completer yields
                // "ConnectionHolder, state = 0".
                return "ConnectionHolder, state = " + holder.state
            }
        }
    }

    /**
     * Produces one entry per track, pairing each track index with its support value and the same
     * parameters. `formatSupports` needs at least `group.length` entries, and an empty group gives
     * an empty list.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray
    ): List<androidx.media3.exoplayer.trackselection.b> {
        val builder = ImmutableList.builder<androidx.media3.exoplayer.trackselection.b>()
        for (trackIndex in 0 until group.length) {
            val support = formatSupports[trackIndex]
            val parameters = target as DefaultTrackSelector.Parameters
            builder.add(
                androidx.media3.exoplayer.trackselection.b(rendererIndex, group, trackIndex, parameters, support)
            )
        }
        return builder.build()
    }

    override fun <T : Any?> get(
        key: CameraCharacteristics.Key<T>
    ): T? {
        return (target as CameraCharacteristicsCompat).get(key)
    }

    /**
     * Returns the captured format object itself each time.
     */
    override fun getMediaFormat(): MediaFormat {
        return target as MediaFormat
    }

    /**
     * Runs once the deferred component is available. It resolves the provider and stores the
     * result on the proxy, so code reading the proxy afterwards sees the component.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.getLogger().d("Crashlytics native component now available.")
        val component = provider.get()
        proxy.b.set(component)
    }

    /**
     * Kinds 19 to 25 map to specific listener callbacks, and any other kind is dispatched as a
     * device info change. Kinds 21 and 24 both call `onCues`, one with a `CueGroup` and one with a
     * `List<Cue>`.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            19 -> listener.onAudioAttributesChanged(target as AudioAttributes)
            20 -> listener.onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            21 -> listener.onCues(target as CueGroup)
            22 -> listener.onMediaMetadataChanged((target as androidx.media3.exoplayer.c).a.S)
            23 -> listener.onMetadata(target as Metadata)
            24 -> listener.onCues(target as List<Cue>)
            25 -> listener.onVideoSizeChanged(target as VideoSize)
            else -> listener.onDeviceInfoChanged(target as DeviceInfo)
        }
    }

    override fun negate(): FailableBiPredicate<Any?, Any?, Throwable> {
        return FailableBiPredicateDefaults.negate(this)
    }

    /**
     * The `State` is read when the result arrives, so the lambda invoked is the one current at
     * that moment, not the one present at registration.
     */
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as Function1<Any?, *>).invoke(result)
    }

    override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher,
        notMetRequirements: Int
    ) {
        (target as DownloadManager).b(requirementsWatcher, notMetRequirements)
    }

    /**
     * The same rotation value is applied to three objects held by the controller, one after
     * another.
     */
    override fun onRotationChanged(
        rotation: Int
    ) {
        val controller = target as CameraController
        controller.k.setTargetRotation(rotation)
        controller.e.setTargetRotation(rotation)
        controller.m.setTargetRotation(rotation)
    }

    override fun onSharedElementsReady() {
        SharedElementHelper.notifyReady(target as android.app.SharedElementCallback.OnSharedElementsReadyListener)
    }

    override fun or(
        other: FailableBiPredicate<in Any?, in Any?, Throwable>
    ): FailableBiPredicate<Any?, Any?, Throwable> {
        return FailableBiPredicateDefaults.or(this, other)
    }

    /**
     * The buffer must be a `DecodedOutputBuffer`; any other subtype throws `ClassCastException`.
     */
    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
        (target as OutputBufferDecoder).releaseOutputBuffer(outputBuffer as DecodedOutputBuffer)
    }

    /**
     * Returns the inverse of the wrapped predicate, so a wrapped result of true for 2.0 gives
     * false. Exceptions from the wrapped predicate propagate unchanged.
     */
    override fun test(value: Double): Boolean {
        return !(target as FailableDoublePredicate<Throwable>).test(value)
    }

    override fun and(
        other: FailableDoublePredicate<Throwable>
    ): FailableDoublePredicate<Throwable> {
        return FailableDoublePredicateDefaults.and(this, other)
    }

    override fun negate(): FailableDoublePredicate<Throwable> {
        return FailableDoublePredicateDefaults.negate(this)
    }

    override fun or(
        other: FailableDoublePredicate<Throwable>
    ): FailableDoublePredicate<Throwable> {
        return FailableDoublePredicateDefaults.or(this, other)
    }

    /**
     * Returns the inverse of the wrapped two-argument predicate for the same pair. Any exception
     * it throws propagates.
     */
    override fun test(
        first: Any?,
        second: Any?
    ): Boolean {
        return !(target as FailableBiPredicate<Any?, Any?, Throwable>).test(first, second)
    }
}
