/*
 * Packages a deferred callback as a Runnable: type picks a branch of run, and the two untyped
 * slots carry that branch's arguments, cast back to the expected classes only when run executes.
 * Nothing happens until run is called, for instance by an executor. Some branches chain further
 * work: the output-format path reads an encoder's callback and executor under a lock, then posts a
 * type 22 task that delivers the format. A wrong pairing of type and arguments fails only at run
 * time, on the cast.
 */
package unnamed

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Process
import android.os.StrictMode
import android.view.Surface

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.EncodedDataImpl
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.`ExoPlayerImplInternal$PlaybackInfoUpdate`
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.source.MediaSource
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService

/**
 * Runs one of several deferred callbacks, chosen by [type], on the two stored arguments.
 */
public class FlowTask : Runnable {
	/**
	 * Any value without its own branch in run, negative ones included, falls through to the else
	 * branch.
	 */
	val type: Int
	val first: Any?
	val second: Any?

	constructor(type: Int, first: Any?, second: Any?) {
		this.type = type
		this.first = first
		this.second = second
	}

	/**
	 * Fixes type 19 and stores state in first and observer in second, the reverse of the parameter
	 * order, which is the layout branch 19 reads back.
	 */
	constructor(observer: Observable.Observer<*>?, state: BufferProvider.State?) {
		this.type = 19
		this.first = state
		this.second = observer
	}

	/**
	 * Waits on surface.e; on success hands surface.a the decremented DeferrableSurface.m and the
	 * value of l, and on any exception logs the stack trace string from second and throws.
	 */
	private fun checkSurfaceTermination() {
		val surface: DeferrableSurface = this.first as DeferrableSurface
		val stackTrace: String = this.second as String
		try {
			surface.e.get()
			surface.a(DeferrableSurface.m.decrementAndGet(), DeferrableSurface.l.get(), "Surface terminated")
		} catch (e: Exception) {
			Logger.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
			synchronized(surface.a) {
				throw IllegalArgumentException(
					String.format(
						"DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b
					), e
				)
			}
		}
	}

	/**
	 * Drops the format when callback.i is set, ignores it in CONFIGURED, ERROR and RELEASED, and
	 * in the other listed states forwards it as a type 22 task.
	 */
	private fun postOutputFormatChanged() {
		val callback: androidx.camera.video.internal.encoder.d = this.first as androidx.camera.video.internal.encoder.d
		val format: MediaFormat = this.second as MediaFormat
		if (callback.i) {
			Logger.w(callback.j.a, "Receives onOutputFormatChanged after codec is reset.")
			return
		}
		when (callback.j.t) {
			EncoderState.CONFIGURED, EncoderState.ERROR, EncoderState.RELEASED -> {
				return
			}
			EncoderState.STARTED, EncoderState.PAUSED, EncoderState.STOPPING, EncoderState.PENDING_START_PAUSED, EncoderState.PENDING_START, EncoderState.PENDING_RELEASE -> {
				val encoderCallback: EncoderCallback
				val executor: Executor
				// r and s are taken under one hold of j.b so the callback and executor are read as
				// a pair; the post itself happens after the lock is released.
				synchronized(callback.j.b) {
					val encoder: EncoderImpl = callback.j
					encoderCallback = encoder.r
					executor = encoder.s
				}
				try {
					executor.execute(FlowTask(22, encoderCallback, format))
					return
				} catch (e: RejectedExecutionException) {
					Logger.e(callback.j.a, "Unable to post to the supplied executor.", e)
					return
				}
			}
			else -> throw IllegalStateException("Unknown state: " + callback.j.t)
		}
	}

	override fun run() {
		var discontinuity = true
		when (type) {
			0 -> {
				val observer = this.second as Observable.Observer<Any?>
				val observable = this.first as ConstantObservable<Any?>
				try {
					// An ExecutionException or InterruptedException from observable.a.get() goes
					// to onError instead of onNewData.
					observer.onNewData(observable.a.get())
				} catch (e: ExecutionException) {
					observer.onError(e)
				} catch (e: InterruptedException) {
					observer.onError(e)
				}
				return
			}
			1 -> {
				val listeners = this.first as List<ConstraintListener<Any?>>
				val tracker = this.second as ConstraintTracker<Any?>
				for (listener in listeners) {
					listener.onConstraintChanged(tracker.e)
				}
				return
			}
			2 -> {
				val worker = this.first as ConstraintTrackingWorker
				val innerFuture = this.second as ListenableFuture<ListenableWorker.Result>
				// The check of p and the update of q both happen under worker.f: q gets the retry
				// result when p is set, otherwise it follows innerFuture.
				synchronized(worker.f) {
					if (worker.p) {
						val future = worker.q
						ConstraintTrackingWorkerKt.`_access$setRetry`(future)
					} else {
						worker.q.setFuture(innerFuture)
					}
				}
				return
			}
			3 -> {
				val threadFactory = this.first as PriorityThreadFactory
				// Priority and policy apply to the calling thread, so setting them first makes the
				// wrapped Runnable run under them; a null policy leaves the current one in place.
				Process.setThreadPriority(threadFactory.threadPriority)
				val threadPolicy: StrictMode.ThreadPolicy? = threadFactory.threadPolicy
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy)
				}
				(this.second as Runnable).run()
				return
			}
			4 -> {
				(this.first as AudioSink.Listener).onAudioTrackReleased(
					this.second as AudioSink.AudioTrackConfig
				)
				return
			}
			5 -> {
				val reference = this.first as androidx.media3.exoplayer.drm.d
				val manager: DefaultDrmSessionManager = reference.d
				// Acts only when manager.o is non-zero and reference.c is false; the result goes
				// to reference.b and the reference joins manager.m, while a null manager.s makes
				// checkNotNull throw.
				if (manager.o != 0 && !reference.c) {
					reference.b = manager.a(Assertions.checkNotNull(manager.s), reference.a, this.second as Format, false)
					manager.m.add(reference)
				}
				return
			}
			6 -> {
				val processor = this.first as DefaultSurfaceProcessor
				val executor: ScheduledExecutorService = processor.c
				val output = this.second as SurfaceOutput
				// The surface is obtained on executor c with an EventConsumer bound to this
				// processor and output, registered with processor.a, and stored in q under its
				// output.
				val surface: Surface = output.getSurface(executor, EventConsumer(2, processor, output))
				processor.a.registerOutputSurface(surface)
				processor.q.put(output, surface)
				return
			}
			7 -> {
				(this.first as DefaultSurfaceProcessor).t.add(this.second as PendingRequest)
				return
			}
			8 -> {
				val processor = this.first as DefaultSurfaceProcessor
				processor.r++
				val textureName: Int = processor.a.getTextureName()
				// The texture is sized from the request before its Surface is provided, so a
				// 1280x720 request gives 1280x720 default buffers; the result listener runs on
				// processor.c and frames are signalled on processor.d.
				val texture = SurfaceTexture(textureName)
				val request = this.second as SurfaceRequest
				texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight())
				val surface = Surface(texture)
				val resultListener = SurfaceResultListener(processor, texture, surface)
				request.provideSurface(surface, processor.c, resultListener)
				texture.setOnFrameAvailableListener(processor, processor.d)
				return
			}
			9 -> {
				checkSurfaceTermination()
				return
			}
			10 -> {
				val task = this.first as Callable<*>
				val holder = this.second as FutureHolder
				// Any Exception from call completes the holder's future exceptionally; throwables
				// that are not Exceptions still escape run.
				try {
					val result = task.call()
					(holder.future as TaskFuture<Any?>).set(result)
				} catch (e: Exception) {
					(holder.future as TaskFuture<Any?>).setException(e)
				}
				return
			}
			11 -> {
				val queue = this.first as DispatchQueue
				val runnable = this.second as Runnable
				// A refused offer raises IllegalStateException and nothing is drained; otherwise
				// the queue is drained right after adding.
				if (!queue.d.offer(runnable)) {
					throw IllegalStateException("cannot enqueue any more runnables")
				}
				queue.drainQueue()
				return
			}
			12 -> {
				val helper = this.first as DownloadHelper
				(this.second as DownloadHelper.Callback).onPrepared(helper)
				return
			}
			13 -> {
				val helper = this.first as DownloadHelper
				Assertions.checkNotNull(helper.i).onPrepareError(helper, this.second as IOException)
				return
			}
			14 -> {
				val currentDownloads: List<Download> = (this.first as androidx.media3.exoplayer.offline.c).b
					.getCurrentDownloads()
				DownloadService.a(this.second as DownloadService, currentDownloads)
				return
			}
			// Branches 15 and 16 only remove the pending input or completer from the encoder's m
			// or l; nothing is completed here.
			15 -> {
				(this.first as EncoderImpl).m.remove(this.second as PendingInput)
				return
			}
			16 -> {
				(this.first as EncoderImpl).l.remove(this.second as CallbackToFutureAdapter.Completer<*>)
				return
			}
			// Only the entry's key is used, as the observer; branch 25 reads its handler from the
			// entry the same way.
			17 -> {
				((this.first as Map.Entry<*, *>).key as Observable.Observer<BufferProvider.State>)
					.onNewData(this.second as BufferProvider.State)
				return
			}
			18 -> {
				(this.first as androidx.camera.video.internal.encoder.c).a.remove(
					Preconditions.checkNotNull(this.second as Observable.Observer<BufferProvider.State>)
				)
				return
			}
			19 -> {
				(this.second as Observable.Observer<BufferProvider.State>).onNewData(this.first as BufferProvider.State)
				return
			}
			20 -> {
				val callback = this.first as androidx.camera.video.internal.encoder.d
				val encoder: EncoderImpl = callback.j
				// A codec error is ignored in CONFIGURED, ERROR and RELEASED, passed to encoder.b
				// in the listed active states, and any other state throws.
				when (encoder.t) {
					EncoderState.CONFIGURED, EncoderState.ERROR, EncoderState.RELEASED -> return
					EncoderState.STARTED, EncoderState.PAUSED, EncoderState.STOPPING, EncoderState.PENDING_START_PAUSED, EncoderState.PENDING_START, EncoderState.PENDING_RELEASE -> {
						val error = this.second as MediaCodec.CodecException
						encoder.b(1, error.message, error)
						return
					}
					else -> throw IllegalStateException("Unknown state: " + encoder.t)
				}
			}
			21 -> {
				postOutputFormatChanged()
				return
			}
			22 -> {
				val format = this.second as MediaFormat
				(this.first as EncoderCallback).onOutputConfigUpdate(MediaFormatHolder(format, 17))
				return
			}
			23 -> {
				(this.first as EncoderCallback).onEncodedData(this.second as EncodedDataImpl)
				return
			}
			24 -> {
				(this.first as Encoder.SurfaceInput.OnSurfaceUpdateListener).onSurfaceUpdate(
					this.second as Surface
				)
				return
			}
			25 -> {
				((this.first as Map.Entry<*, *>).key as EventHandler<Any?>).handle(this.second as Event<Any?>)
				return
			}
			26 -> {
				val player = this.first as androidx.media3.exoplayer.e
				val update = this.second as `ExoPlayerImplInternal$PlaybackInfoUpdate`
				// The rest of the branch waits until J reaches zero: J of 3 and an update carrying
				// 2 acks leaves 1 and defers, and a later update carrying 1 brings it to 0 and
				// proceeds.
				player.J -= update.operationAcks
				val pendingOperationAcks = player.J
				// This runs before the zero check, so a discontinuity seen in a deferred update is
				// kept in K and L and still reported; the latest reason wins.
				if (update.positionDiscontinuity) {
					player.K = update.discontinuityReason
					player.L = true
				}
				if (pendingOperationAcks == 0) {
					val timeline: Timeline = update.playbackInfo.timeline
					if (!player.y0.timeline.isEmpty() && timeline.isEmpty()) {
						player.z0 = -1
						player.A0 = 0L
					}
					if (!timeline.isEmpty()) {
						// The timeline must be a MultiTimeline whose parts match player.n one to
						// one; checkState throws on a size mismatch, and each part goes to the
						// holder at the same index.
						val timelines = Arrays.asList(*(timeline as MultiTimeline).timelines)
						Assertions.checkState(timelines.size == player.n.size)
						for (index in 0 until timelines.size) {
							(player.n.get(index) as SourceHolder).timeline = timelines.get(index) as Timeline
						}
					}
					val positionUs: Long
					if (player.L) {
						// Returning to y0's period at the position y0 already holds is not
						// reported as a discontinuity.
						if (update.playbackInfo.periodId.equals(player.y0.periodId)
							&& update.playbackInfo.requestedPositionUs == player.y0.positionUs) {
							discontinuity = false
						}
						if (discontinuity) {
							// For non-ad content the period's offset in its window is added: a
							// period starting 2_000_000 us into the window plus a requested
							// 500_000 us gives 2_500_000 us.
							positionUs = if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
								val playbackInfo: PlaybackState = update.playbackInfo
								val periodId: MediaSource.MediaPeriodId = playbackInfo.periodId
								val requestedPositionUs = playbackInfo.requestedPositionUs
								val periodUid = periodId.periodUid
								val period: Timeline.Period = player.m
								timeline.getPeriodByUid(periodUid, period)
								period.getPositionInWindowUs() + requestedPositionUs
							} else {
								update.playbackInfo.requestedPositionUs
							}
						} else {
							positionUs = -9223372036854775807L
						}
					} else {
						positionUs = -9223372036854775807L
						discontinuity = false
					}
					player.L = false
					player.B(
						update.playbackInfo, 1, discontinuity, player.K, positionUs,
						-1, false
					)
				}
				return
			}
			27 -> {
				val message = this.second as PlayerMessage
				// An ExoPlaybackException is logged, then rethrown wrapped in RuntimeException.
				try {
					androidx.media3.exoplayer.g.b(message)
				} catch (e: ExoPlaybackException) {
					Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
					throw RuntimeException(e)
				}
				return
			}
			28 -> {
				(this.first as ExtensionEmbeddingBackend.SplitListenerWrapper).c.accept(
					this.second as List<SplitInfo>
				)
				return
			}
			else -> {
				// Every type without its own branch ends here and casts second to an Intent.
				com.google.firebase.messaging.b.a(this.second as Intent)
			}
		}
	}
}
