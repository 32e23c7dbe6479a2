/*
 * Packs a numeric kind and two untyped values into one object that can serve as many single-method
 * callbacks from CameraX, Media3, concurrent futures, Firebase injection, Commons Lang and Jetty
 * security. Each callback casts first and second to the types it needs only when it runs, so a
 * wrongly typed value fails there with a ClassCastException. The boolean, double, int and long
 * consumers and the deferred handler pass one call to both values, first before second. Only
 * attachCompleter, create and the single-argument invoke read kind.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.SystemClock
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageProcessor
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.processing.InternalImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.common.collect.ImmutableList
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import javax.servlet.http.HttpServletRequest
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.BooleanConsumer
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableDoubleConsumer
import org.apache.commons.lang3.function.FailableIntConsumer
import org.apache.commons.lang3.function.FailableLongConsumer
import org.apache.commons.lang3.function.FailablePredicate
import org.eclipse.jetty.security.LoginService
import org.eclipse.jetty.security.authentication.AuthorizationService
import org.eclipse.jetty.server.UserIdentity

// Holds two values; kind picks what the shared callbacks do with them.
class MultiplexAdapter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : AuthorizationService, BooleanConsumer, CallbackToFutureAdapter.Resolver<Any?>,
    Config.OptionMatcher, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    ExtractorsFactory, DefaultTrackSelector.TrackInfo.Factory<Nothing>, FailableBooleanSupplier<Throwable>,
    FailableDoubleConsumer<Throwable>, FailableIntConsumer<Throwable>, FailableLongConsumer<Throwable>,
    Functions.FailableSupplier<Any?, Throwable>, Functions.FailableRunnable<Throwable>,
    Deferred.DeferredHandler<Any> {

    // from class: org.apache.commons.lang3.function.BooleanConsumer
    override fun accept(z: Boolean) {
        (first as BooleanConsumer).accept(z)
        (second as BooleanConsumer).accept(z)
    }

    // from class: androidx.concurrent.futures.CallbackToFutureAdapter$Resolver
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kinds 2, 3, 5 and 24 have branches, and every other kind lands in the image-processor
        // branch. Each branch hands the completer to asynchronous work and returns a tag that
        // CallbackToFutureAdapter uses to describe the future.
        when (kind) {
            2 -> {
                val callback = CompleterCaptureCallback(completer)
                (second as CaptureConfig.Builder).addCameraCaptureCallback(callback)
                return "submitStillCapture"
            }
            3 -> {
                // Initialization is queued on the executor read from the CameraX instance. The
                // elapsed-realtime start is taken before queuing and is passed along with the
                // context, executor, completer and the constant 1.
                val cameraX = first as CameraX
                val executor = cameraX.d
                val startMs = SystemClock.elapsedRealtime()
                executor.execute(CameraInitRunnable(cameraX, second as Context, executor, completer, startMs, 1))
                return "CameraX initInternal"
            }
            // A completion handler on the coroutine Deferred in first receives the completer, and
            // second itself is returned as the tag.
            5 -> {
                val deferred = first as kotlinx.coroutines.Deferred<*>
                deferred.invokeOnCompletion(CompleterCompletionHandler(completer, deferred))
                return second
            }
            // Focus and metering for the action in second runs on the executor held by the control
            // in first, carrying the completer.
            24 -> {
                val control = first as androidx.camera.camera2.internal.g
                val task = FocusMeteringTask(control, completer, second as FocusMeteringAction)
                control.b.execute(task)
                return "startFocusAndMetering"
            }
            else -> {
                // Any kind without its own branch is treated as an image-processing request. The
                // tag appends the request's hash code so that concurrent requests can be told
                // apart.
                val internalImageProcessor = first as InternalImageProcessor
                val request = second as ImageProcessor.Request
                internalImageProcessor.a.execute(IndexedRunnable(internalImageProcessor, request, completer, 16))
                return "InternalImageProcessor#process " + request.hashCode()
            }
        }
    }

    // from class: androidx.media3.exoplayer.trackselection.DefaultTrackSelector$TrackInfo$Factory
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, formatSupports: IntArray): List<Nothing> {
        // Kind 18 also decides, per track, whether the track suits the viewport. Every other kind
        // builds entries from the parameters and the language in second. Either way the list has
        // one entry per track, in track order.
        when (kind) {
            18 -> {
                val ordering = DefaultTrackSelector.j
                val adaptationSupport = (second as IntArray)[rendererIndex]
                val parameters = first as DefaultTrackSelector.Parameters
                val viewportWidth = parameters.viewportWidth
                val viewportHeight = parameters.viewportHeight
                val viewportOrientationMayChange = parameters.viewportOrientationMayChange
                var maxPixels: Int
                // maxPixels ends as the smallest pixel count among tracks that nearly fill the
                // video's fitted size in the viewport. If no track qualifies, or no viewport is
                // set, it stays Int.MAX_VALUE and every track counts as suitable.
                if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
                    maxPixels = Int.MAX_VALUE
                    for (trackIndex in 0 until group.length) {
                        val format = group.getFormat(trackIndex)
                        val width = format.width
                        if (width > 0) {
                            val height = format.height
                            if (height > 0) {
                                val fitWidth: Int
                                val fitHeight: Int
                                // Swap the viewport when the video is rotated against it.
                                if (viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    // Example: with a 1080x1920 viewport, a 1920x1080 video and
                                    // orientation changes allowed, fitWidth becomes 1920 and
                                    // fitHeight becomes 1080.
                                    fitHeight = viewportWidth
                                    fitWidth = viewportHeight
                                } else {
                                    fitWidth = viewportWidth
                                    fitHeight = viewportHeight
                                }
                                // Comparing cross products avoids division. When scaledWidth >=
                                // scaledHeight, the video is at least as wide in aspect as the
                                // viewport, so its width is pinned and its height is rounded up;
                                // otherwise its height is pinned. For a 1280x720 video in a
                                // 1920x1080 viewport, both products are 1382400, which gives
                                // Point(1920, ceil(1382400 / 1280) = 1080).
                                val scaledWidth = width * fitHeight
                                val scaledHeight = height * fitWidth
                                val point = if (scaledWidth >= scaledHeight) {
                                    Point(fitWidth, Util.ceilDivide(scaledHeight, width))
                                } else {
                                    Point(Util.ceilDivide(scaledWidth, height), fitHeight)
                                }
                                val formatWidth = format.width
                                val formatHeight = format.height
                                val pixelCount = formatWidth * formatHeight
                                // A track qualifies when both of its sides reach 98 percent of the
                                // fitted size, truncated to Int. Against 1920x1080 the thresholds
                                // are 1881 and 1058, so a 1920x1080 track qualifies with 2073600
                                // pixels and a 1280x720 track does not.
                                if (formatWidth >= (point.x * 0.98f).toInt() && formatHeight >= (point.y * 0.98f).toInt()
                                    && pixelCount < maxPixels
                                ) {
                                    maxPixels = pixelCount
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Int.MAX_VALUE
                }
                val builder = ImmutableList.builder<Any>()
                for (trackIndex in 0 until group.length) {
                    val pixelCount = group.getFormat(trackIndex).pixelCount
                    // Once a limit exists, a track is suitable only if its pixel count is known
                    // and is no larger than the limit; Format reports -1 when a dimension is
                    // unknown. In the example, a 3840x2160 track with 8294400 pixels is
                    // unsuitable.
                    val isSuitableForViewport = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
                    val formatSupport = formatSupports[trackIndex]
                    builder.add(
                        androidx.media3.exoplayer.trackselection.d(
                            rendererIndex, group, trackIndex, parameters, formatSupport, adaptationSupport,
                            isSuitableForViewport
                        )
                    )
                }
                return builder.build() as List<Nothing>
            }
            else -> {
                val ordering = DefaultTrackSelector.j
                val builder = ImmutableList.builder<Any>()
                for (trackIndex in 0 until group.length) {
                    val formatSupport = formatSupports[trackIndex]
                    // The parameters and the language in second, which may be null, are passed
                    // unchanged into every track's entry.
                    val parameters = first as DefaultTrackSelector.Parameters
                    val language = second as String?
                    builder.add(
                        androidx.media3.exoplayer.trackselection.c(
                            rendererIndex, group, trackIndex, parameters, formatSupport, language
                        )
                    )
                }
                return builder.build() as List<Nothing>
            }
        }
    }

    // from class: org.apache.commons.lang3.Functions$FailableSupplier
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        // Applies the function in first to second. Anything the function throws propagates to the
        // caller of get.
        return (first as Functions.FailableFunction<Any?, Any?, *>).apply(second)
    }

    // from class: org.apache.commons.lang3.function.FailableBooleanSupplier
    @Suppress("UNCHECKED_CAST")
    override fun getAsBoolean(): Boolean {
        return (first as FailablePredicate<Any?, *>).test(second)
    }

    // from class: org.eclipse.jetty.security.authentication.AuthorizationService
    override fun getUserIdentity(request: HttpServletRequest, name: String): UserIdentity? {
        // Logs in through the LoginService in first, passing second as the credentials for the
        // given name and request. The identity it returns, or null, is passed straight back.
        return (first as LoginService).login(name, second, request)
    }

    // from class: com.google.firebase.inject.Deferred$DeferredHandler
    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any>) {
        (first as Deferred.DeferredHandler<Any>).handle(provider)
        (second as Deferred.DeferredHandler<Any>).handle(provider)
    }

    // from class: androidx.media3.common.util.ListenerSet$IterationFinishedEvent
    override fun invoke(obj: Any, flagSet: FlagSet) {
        // Runs after ListenerSet finishes delivering a batch. The flags of the raised events are
        // wrapped with a value from the analytics collector in first and delivered with the player
        // in second.
        val listener = obj as AnalyticsListener
        val events = AnalyticsListener.Events(flagSet, (first as DefaultAnalyticsCollector).e)
        listener.onEvents(second as Player, events)
    }

    // from class: androidx.camera.core.impl.Config$OptionMatcher
    @Suppress("UNCHECKED_CAST")
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        // Copies the matched option, with the value and priority it has in the config in second,
        // into the builder's mutable config. Returning true lets the enumeration move on to the
        // next match.
        val mutableConfig = (first as CaptureRequestOptions.Builder).getMutableConfig()
        val config = second as Config
        val anyOption = option as Config.Option<Any?>
        mutableConfig.insertOption(anyOption, config.getOptionPriority(anyOption), config.retrieveOption(anyOption))
        return true
    }

    // from class: org.apache.commons.lang3.Functions$FailableRunnable
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (first as Functions.FailableConsumer<Any?, *>).accept(second)
    }

    // from class: androidx.media3.extractor.ExtractorsFactory
    override fun createExtractors(): Array<Extractor> {
        // Returns exactly one extractor for the format in second. It is a SubtitleExtractor built
        // from the factory's parser factory when that parser factory supports the format, and
        // otherwise a FallbackSubtitleExtractor.
        val mediaSourceFactory = first as DefaultMediaSourceFactory
        val parserFactory = mediaSourceFactory.c
        val format = second as Format
        return arrayOf<Extractor>(
            if (parserFactory.supportsFormat(format)) SubtitleExtractor(mediaSourceFactory.c.create(format), format)
            else FallbackSubtitleExtractor(format)
        )
    }

    // from class: androidx.media3.common.util.ListenerSet$Event
    override fun invoke(listener: Any) {
        // Kinds 6 to 15 each map to one AnalyticsListener callback, with first as the event time
        // and second as the payload. Kind 8 and any kind outside that range fall to the
        // track-selection-parameters callback.
        when (kind) {
            6 -> (listener as AnalyticsListener).onPlaybackParametersChanged(first as AnalyticsListener.EventTime, second as PlaybackParameters)
            7 -> (listener as AnalyticsListener).onAvailableCommandsChanged(first as AnalyticsListener.EventTime, second as Player.Commands)
            9 -> (listener as AnalyticsListener).onAudioAttributesChanged(first as AnalyticsListener.EventTime, second as AudioAttributes)
            10 -> (listener as AnalyticsListener).onMetadata(first as AnalyticsListener.EventTime, second as Metadata)
            11 -> (listener as AnalyticsListener).onTracksChanged(first as AnalyticsListener.EventTime, second as Tracks)
            // Kinds 12 and 15 both deliver cues: 12 as a plain cue list and 15 as a CueGroup, so
            // each reaches its own onCues overload.
            12 -> (listener as AnalyticsListener).onCues(first as AnalyticsListener.EventTime, second as MutableList<androidx.media3.common.text.Cue>)
            13 -> (listener as AnalyticsListener).onDeviceInfoChanged(first as AnalyticsListener.EventTime, second as DeviceInfo)
            14 -> {
                val l = listener as AnalyticsListener
                val eventTime = first as AnalyticsListener.EventTime
                val videoSize = second as VideoSize
                // Both onVideoSizeChanged overloads are called, the VideoSize form and then the
                // form with separate fields. A listener that overrides either one is notified.
                l.onVideoSizeChanged(eventTime, videoSize)
                l.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio)
            }
            15 -> (listener as AnalyticsListener).onCues(first as AnalyticsListener.EventTime, second as androidx.media3.common.text.CueGroup)
            else -> (listener as AnalyticsListener).onTrackSelectionParametersChanged(first as AnalyticsListener.EventTime, second as TrackSelectionParameters)
        }
    }

    // from class: org.apache.commons.lang3.function.FailableDoubleConsumer
    override fun accept(value: Double) {
        (first as FailableDoubleConsumer<*>).accept(value)
        (second as FailableDoubleConsumer<*>).accept(value)
    }

    // from class: org.apache.commons.lang3.function.FailableIntConsumer
    override fun accept(value: Int) {
        (first as FailableIntConsumer<*>).accept(value)
        (second as FailableIntConsumer<*>).accept(value)
    }

    // from class: org.apache.commons.lang3.function.FailableLongConsumer
    override fun accept(value: Long) {
        (first as FailableLongConsumer<*>).accept(value)
        (second as FailableLongConsumer<*>).accept(value)
    }
}
