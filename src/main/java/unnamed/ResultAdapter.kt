/*
 * Adapts one stored target object to many callback interfaces from CameraX, Media3, Compose,
 * Firebase, Jetty, AndroidX core and Commons Lang. Each override casts target to the type that its
 * callback needs. The kind field is read only in accept, attachCompleter and then, where it
 * selects the target type and behavior. Every other method assumes a single fixed target type, so
 * an instance works only for the interface matching what it was built with. A wrong target type
 * surfaces as a ClassCastException when the callback runs, not at construction.
 */
package unnamed

import android.content.ClipData
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.video.Recorder
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableIntPredicate
import org.apache.commons.lang3.function.FailableLongPredicate
import org.apache.commons.lang3.function.FailablePredicate
import org.eclipse.jetty.client.AbstractHttpClientTransport
import org.eclipse.jetty.client.ConnectionPool
import org.eclipse.jetty.client.DuplexConnectionPool
import org.eclipse.jetty.client.HttpDestination
import org.eclipse.jetty.client.http.HttpClientTransportOverHTTP

class ResultAdapter(
    val target: Any?,
    val kind: Int,
) :
    FailableIntPredicate<Throwable>,
    FailableLongPredicate<Throwable>,
    FailablePredicate<Any?, Throwable>,
    BinarySearchSeeker.SeekTimestampConverter,
    CallbackToFutureAdapter.Resolver<Any?>,
    Functions.FailableSupplier<Any?, Throwable>,
    Continuation<Any?, Any?>,
    ConnectionPool.Factory,
    ImageAnalysis.Analyzer,
    ResolutionFilter,
    InputConnectionCompat.OnCommitContentListener,
    Indexer,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    SurfaceRequest.TransformationInfoListener,
    Deferred.DeferredHandler<Any>,
    ReadOnlyProperty<Any?, Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    ObserverHandle,
    Consumer<Any?>,
    EventObserver
{
    // The result is 1 when the codec functionally supports the target Format and 0 otherwise.
    // Target may be null here because it is cast to the nullable Format?.
    override fun getIndex(codecInfo: Any?): Int {
        return when ((codecInfo as MediaCodecInfo).isFormatFunctionallySupported(target as Format?)) {
            false ->  0
            true ->  1
        }
    }

    // Kind 25 feeds decoded subtitle cues into a SubtitleExtractor. Any other kind only appends
    // the cues to an ImmutableList.Builder.
    override fun accept(cuesWithTiming: Any?) {
        when (kind) {
            25 -> {
                val timing = cuesWithTiming as CuesWithTiming
                val extractor = target as SubtitleExtractor
                val startTimeUs = timing.startTimeUs
                val cues = timing.cues
                val durationUs = timing.durationUs
                // Cues are encoded through the extractor's b before being paired with their start
                // time, and the sample is added to d whatever its timing.
                val encoded = extractor.b.encode(cues, durationUs)
                val sample = TimedSample(startTimeUs, encoded)
                extractor.d.add(sample)
                val minTimeUs = extractor.k
                // -9223372036854775807 is C.TIME_UNSET
                if (minTimeUs == -9223372036854775807L || timing.startTimeUs >= minTimeUs) {
                    extractor.a(sample)
                }
            }
            else -> (target as ImmutableList.Builder<Any>).add(cuesWithTiming as CuesWithTiming)
        }
    }

    // Every frame is forwarded to the wrapped analyzer unchanged.
    override fun analyze(image: ImageProxy) {
        (target as ImageAnalysis.Analyzer).analyze(image)
    }

    // The and, or and negate overrides for all three predicate types only delegate to helper
    // objects. They pass this, so combined predicates still use the inverted test methods below.
    override fun and(other: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        return IntPredicateDefaults.and(this, other)
    }
    // The returned string serves as the debug tag that CallbackToFutureAdapter takes from
    // attachCompleter, while each kind stores or schedules the completer.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            // Kind 12 posts an ActionRunnable holding the observable and completer to the main
            // thread. The tag records the uptime at which the fetch was scheduled.
            12 -> with(target as LiveDataObservable<Any>) {
                CameraXExecutors.mainThreadExecutor()
                    .execute(ActionRunnable(8, this, completer))
                "$target [fetch@${SystemClock.uptimeMillis()}]"
            }
            27 -> with (target as SettableFutureHolder) {
                // Kind 27 only stores the completer on the holder, so completion happens later
                // through that field.
                settableFutureCompleter = completer
                "SettableFuture hashCode: ${hashCode()}"
            }
            6 -> (target as ListenableFuture<Any?>).let { theFuture ->
                val function = Futures.a
                // The direct executor means the forwarding runs on whichever thread completes
                // theFuture.
                val executor = CameraXExecutors.directExecutor()
                Futures.a(false, theFuture, function, completer, executor)
                "nonCancellationPropagating[$theFuture]"
            }
            // Kind 4 runs an ActionRunnable carrying the completer on the target's executor b.
            4 -> with(target as androidx.camera.camera2.internal.g) {
                val runnable = ActionRunnable(0, this, completer)
                b.execute(runnable)
                "cancelFocusAndMetering"
            }
            else -> with (target as SurfaceOutputHolder) {
                result = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    // Each call builds a fresh RandomTrackSelection from the definition's group, tracks and type,
    // plus the factory's a.
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return with(target as RandomTrackSelection.Factory) {
            RandomTrackSelection(definition.group, definition.tracks, definition.type, a)
        }
    }

    // Each call creates a new BundledExtractorsAdapter, and all of them share the target factory.
    // playerId is not used.
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return BundledExtractorsAdapter(target as ExtractorsFactory?)
    }

    // The target is removed from SnapshotKt.h while holding the snapshot lock. minus builds a new
    // list and drops only the first matching element, so an observer registered twice stays
    // registered once.
    override fun dispose() {
        (target as Function2<*, *, *>).let { theTarget ->
            synchronized(SnapshotKt.getLock()) {
                SnapshotKt.h = (SnapshotKt.h as Iterable<Any?>).minus(theTarget)
            }
        }
    }

    // Moves the target size to the front of a copy of the input, keeping the order of the rest.
    // For example, [A, B, C] with target B gives [B, A, C], and with target D it stays unchanged.
    // rotationDegrees is ignored and the input list is left as it was.
    override fun filter(input: List<Size?>, rotationDegrees: Int): List<Size?> {
        val original = ArrayList(input)
        val original2 = target as Size?
        original.let {
            if (it.contains(original2)) {
                it.remove(original2)
                it.add(0, original2)
            }
        }
        return original
    }

    // Calls the wrapped callable and returns its result. Anything it throws propagates to the
    // caller.
    override fun get_2(): Any? {
        return (target as Functions.FailableCallable<Any?, Throwable>).call()
    }

    // The default resolution, coordinate system and updateTransform all go through
    // ViewTransformHelper, passing this adapter.
    override fun getDefaultTargetResolution(): Size {
        return ViewTransformHelper.getDefaultTargetResolution(this)
    }

    override fun getTargetCoordinateSystem(): Int {
        return ViewTransformHelper.getTargetCoordinateSystem(this)
    }

    // As a property delegate it returns the target for every property and owner.
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return target
    }

    // Runs once the deferred RemoteConfig interop is provided and registers the target listener
    // under the firebase namespace. The debug line is logged only after registration succeeds
    // without throwing.
    override fun handle(provider: Provider<Any>) {
        (provider.get() as FirebaseRemoteConfigInterop)
            .registerRolloutsStateSubscriber(
                "firebase",
                target as CrashlyticsRemoteConfigListener
            )
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
    }

    // Delivers one batch of events to a single listener, with the target player as the source and
    // the raw FlagSet wrapped into Player.Events.
    override fun invoke(listener: Any?, flags: FlagSet) {
        (listener as Player.Listener)
            .onEvents(target as SimpleBasePlayer, Player.Events(flags))
    }

    override fun negate_4(): FailableIntPredicate<Throwable> {
        return IntPredicateDefaults.negate(this)
    }

    // The pool size is the client's maxConnectionsPerDestination, read when the pool is created.
    // destination is passed both as the pool's destination and as the third constructor argument.
    override fun newConnectionPool(destination: HttpDestination?): ConnectionPool {
        val transport: AbstractHttpClientTransport = target as HttpClientTransportOverHTTP
        return DuplexConnectionPool(
            destination,
            transport.httpClient.maxConnectionsPerDestination,
            destination
        )
    }

    // Turns an IME content commit into a ContentInfoCompat and hands it to the target view's
    // receive-content handling.
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var extras = opts
        // On API 25 and above, a grant-read flag means the URI permission is requested first. If
        // that request throws, the commit is rejected with false and nothing reaches the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val needsPermission = flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
            if (needsPermission) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e
                    )
                    return false
                }

                val parcelable = inputContentInfo.unwrap() as Parcelable
                // The caller's Bundle is copied rather than written to, and a null opts gets a
                // fresh Bundle.
                extras = if (extras == null) Bundle() else Bundle(extras)
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
            }
        }
        val r = ViewCompat.performReceiveContent(
            target as View,
            with(ContentInfoCompat.Builder(
                ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri)),
                ContentInfoCompat.SOURCE_INPUT_METHOD
            )) {
                setLinkUri(inputContentInfo.linkUri)
                setExtras(extras)
                build()
            }
        )

        // nothing left over means the view consumed the content
        return r == null
    }

    // Converts byte counts into a percentage for the downloader's listener f, and the call is
    // skipped when f is null. For example, 250 of 1000 bytes gives 25.0. A contentLength of 0 or
    // -1 yields -1.0 instead of dividing, and newBytesCached is unused.
    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        (target as ProgressiveDownloader).f?.onProgress(
            contentLength,
            bytesCached,
            when (contentLength) {
                0L, -1L -> -1.0f
                else -> 100f * bytesCached / contentLength
            }
        )
    }

    // Each update overwrites the recorder's r with the latest transformation info.
    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        (target as Recorder).r = transformationInfo
    }

    override fun or(other: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        return IntPredicateDefaults.or(this, other)
    }

    // Returns the inverse of the wrapped predicate. For example, a target that returns true for 5
    // makes this return false. Exceptions from the target propagate, and the long and object test
    // overrides below behave the same way.
    override fun test(input: Int): Boolean {
        return !(target as FailableIntPredicate<*>).test(input)
    }

    // Kind 7 reads a messaging RPC result Bundle. Every other kind logs and cleans up after a
    // Crashlytics report enqueue.
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> (target as MessagingRpc)
                .let {
                    // getResult with IOException rethrows a task's IOException directly. A null
                    // Bundle is turned into SERVICE_NOT_AVAILABLE.
                    val result: Bundle = task.getResult(IOException::class.java) as Bundle?
                        ?: throw IOException("SERVICE_NOT_AVAILABLE")
                    // Keys are checked in order and the first present string is returned:
                    // registration_id, then unregistered, then error. For example, a Bundle
                    // holding only unregistered returns that value.
                    result.getString("registration_id") ?: run {
                        result.getString("unregistered") ?: run {
                            val error = result.getString("error")
                            // An error of RST becomes INSTANCE_ID_RESET, and any other error
                            // string becomes the exception message. A Bundle with none of the
                            // three keys is logged with a stack trace and reported as
                            // SERVICE_NOT_AVAILABLE.
                            when (error) {
                                "RST" -> throw IOException("INSTANCE_ID_RESET")
                                null -> {
                                    Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                                    throw IOException("SERVICE_NOT_AVAILABLE")
                                }
                                else -> throw IOException(error)
                            }
                        }
                    }
                }

            else -> (target as SessionReportingCoordinator)
                .let {
                    when {
                        // On success the report file is deleted. A failed delete is only logged,
                        // and the continuation still returns true.
                        task.isSuccessful -> {
                            val report = task.result as CrashlyticsReportWithSessionId
                            Logger.getLogger()
                                .d("Crashlytics report successfully enqueued to DataTransport: ${report.sessionId}")
                            report.reportFile.let { fileToDelete ->
                                when {
                                    fileToDelete.delete() -> {
                                        Logger.getLogger()
                                            .d("Deleted report file: " + fileToDelete.path)
                                    }

                                    else -> {
                                        Logger.getLogger()
                                            .w("Crashlytics could not delete report file: " + fileToDelete.path)
                                    }
                                }
                            }
                            true
                        }

                        else -> {
                            // On failure the report file is kept and false is returned, and the
                            // task's exception is logged, not rethrown.
                            Logger.getLogger()
                                .w(
                                    "Crashlytics report could not be enqueued to DataTransport",
                                    task.exception
                                )
                            false
                        }
                    }
                }
        }
    }

    // Maps a time in microseconds to a sample number using the target's FLAC stream metadata.
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return with(target as FlacStreamMetadata) {
            getSampleNumber(timeUs)
        }
    }

    override fun updateTransform(matrix: Matrix) {
        ViewTransformHelper.updateTransform(this, matrix)
    }

    override fun and(other: FailableLongPredicate<Throwable>): FailableLongPredicate<Throwable> {
        return LongPredicateDefaults.and(this, other)
    }

    // Hands out the target itself as the FileAttribute, and the cast is unchecked for its generic
    // type.
    override fun get(): FileAttribute<*> {
        return target as FileAttribute<*>
    }

    // Notifies one listener that the tracks are now the target Tracks.
    override fun invoke(listener: Any?): Unit = (listener as Player.Listener).onTracksChanged(target as Tracks)

    override fun negate_2(): FailableLongPredicate<Throwable> {
        return LongPredicateDefaults.negate(this)
    }

    override fun or(other: FailableLongPredicate<Throwable>): FailableLongPredicate<Throwable> {
        return LongPredicateDefaults.or(this, other)
    }

    override fun test(input: Long): Boolean = !(target as FailableLongPredicate<*>).test(input)

    override fun and(other: FailablePredicate<in Any?, Throwable>?): FailablePredicate<Any?, Throwable> {
        return FailablePredicateUtil.and(this, other)
    }


    override fun negate(): FailablePredicate<Any?, Throwable> {
        return FailablePredicateUtil.negate(this)
    }

    override fun or(other: FailablePredicate<in Any?, Throwable>?): FailablePredicate<Any?, Throwable> {
        return FailablePredicateUtil.or(this, other)
    }

    override fun test(input: Any?): Boolean = !(target as FailablePredicate<Any?, *>).test(input)
}
