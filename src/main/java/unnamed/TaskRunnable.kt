/*
 * Runs one of four unrelated jobs, chosen by task, after casting the five untyped constructor
 * slots as that case needs. Task 0 flushes and releases an AudioTrack, then does
 * DefaultAudioSink's release bookkeeping. Task 1 either links one future to another or cancels a
 * delegate. Task 2 hands a new surface request to a VideoCapture's output while the camera still
 * matches. Any other task applies an update to uniquely named WorkManager work. A slot that holds
 * a different type makes its cast in run() throw.
 */
package unnamed

import android.media.AudioTrack
import android.os.Handler
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.updateWorkImpl
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/**
 * target and first through fourth are read only by the branch that task selects, and their meaning
 * changes per branch, so callers must fill them in the order that branch casts them.
 */
class TaskRunnable(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val task: Int
) : Runnable {
    override fun run() {
        when(task) {
            // Task 0: listener may be null, but the other four slots throw on the cast if they are
            // null.
            0 -> {
                val audioTrack = target as AudioTrack
                val listener = first as AudioSink.Listener?
                val eventHandler = second as Handler
                val audioTrackConfig = third as AudioSink.AudioTrackConfig
                val releasingConditionVariable = fourth as ConditionVariable

                // flush() comes before release(), so unplayed data is discarded before the track
                // is freed. The finally block runs the bookkeeping even if either call throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only when one is set and the handler's looper
                    // thread is still alive, so the post goes to a thread that can still run it.
                    if (listener != null && eventHandler.looper.thread.isAlive) {
                        eventHandler.post(SubmitRunnable(4, listener, audioTrackConfig))
                    }
                    // Releases anything waiting on this condition variable for the track release
                    // to end.
                    releasingConditionVariable.open()
                    // The lock turns the decrement and the zero check into one step against other
                    // release tasks. Example: with two pending releases, the first run leaves 1
                    // and keeps the executor. The second run leaves 0, shuts the executor down and
                    // clears the static field.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        --DefaultAudioSink.pendingReleaseCount
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            // Task 1: if the delegate is already done, second's outcome is set into first.
            // Otherwise, if third was cancelled, the delegate may be cancelled without
            // interrupting it.
            1 -> {
                val delegateFuture = target as TaskFuture<*>
                if (delegateFuture.isDone) {
                    (first as SettableFuture<Any?>).setFuture(second as ListenableFuture<Any?>)
                } else if ((third as ListenableFuture<*>).isCancelled) {
                    val runStateHolder = fourth as RunStateHolder
                    // The move from NOT_RUN gates the cancel. In any other state the delegate is
                    // left alone.
                    if (runStateHolder.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                        delegateFuture.cancel(false)
                    }
                }
            }
            // Task 2: first is the SurfaceEdge, second the camera the request targets, third the
            // config whose video output receives it, and fourth the timebase.
            2 -> {
                val captureFixture = target as VideoCapture<*>
                val camera = captureFixture.camera
                val cameraInternal = second as CameraInternal
                // This is an identity check: if the capture is now bound to a different camera or
                // to none, nothing happens.
                if (cameraInternal === camera) {
                    // The new request is stored on the capture before the output receives it, and
                    // g() is called after that.
                    captureFixture.mSurfaceRequest = (first as SurfaceEdge).createSurfaceRequest(cameraInternal)
                    (third as VideoCaptureConfig<*>).videoOutput
                        .onSurfaceRequested(captureFixture.mSurfaceRequest, fourth as Timebase)
                    captureFixture.g()
                }
            }
            else -> {
                // Any other task: first is the unique work name, second the operation to report
                // on, third the fallback that enqueues, and fourth the replacement request.
                val workManagerImpl = target as WorkManagerImpl
                val name = first as String
                val operationImpl = second as OperationImpl
                val enqueueNew = third as Function0<Any?>
                val workRequest = fourth as WorkRequest
                val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                // These are all specs registered under the name; whether there are none, one or
                // several decides the branch.
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name)
                // Example: a chain of two specs under one name gives size 2, which fails the
                // operation without touching the database.
                if (idAndStates.size > 1) {
                    operationImpl.markState(Operation.State.FAILURE(
                        UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                    ))
                } else {
                    // At most one entry remains here. If there is none, no work has this name, so
                    // the request is enqueued through enqueueNew.
                    val idAndState = idAndStates.firstOrNull() as WorkSpec.IdAndState?
                    if (idAndState == null) {
                        enqueueNew.invoke()
                    } else {
                        // The id came from the name lookup, yet the spec row can still be absent;
                        // that case is reported as an IllegalStateException naming both the id and
                        // the name.
                        val oldWorkSpec = workSpecDao.getWorkSpec(idAndState.id)
                        if (oldWorkSpec == null) {
                            operationImpl.markState(Operation.State.FAILURE(
                                IllegalStateException(StringBuilder()
                                    .append("WorkSpec with ")
                                    .append(idAndState.id)
                                    .append(", that matches a name \"")
                                    .append(name)
                                    .append("\", wasn't found")
                                    .toString()
                                )
                            ))
                        } else if (!oldWorkSpec.isPeriodic) {
                            // Fails when the stored spec is not periodic.
                            operationImpl.markState(Operation.State.FAILURE(
                                UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                            ))
                        } else if (idAndState.state == WorkInfo.State.CANCELLED) {
                            // The work spec has been cancelled. Delete it and re-enqueue.
                            workSpecDao.delete(idAndState.id)
                            // A cancelled spec is not updated. Its row is deleted before
                            // enqueueNew runs, so it is replaced rather than updated.
                            enqueueNew.invoke()
                        } else {
                            // Keeps the old id, so the update replaces the existing spec rather
                            // than adding a second one under the name.
                            val newWorkSpec = workRequest.workSpec.copy(id = idAndState.id)
                            try {
                                updateWorkImpl(
                                    workManagerImpl.processor,
                                    workManagerImpl.workDatabase,
                                    workManagerImpl.configuration,
                                    workManagerImpl.schedulers,
                                    newWorkSpec,
                                    workRequest.tags
                                )
                                // SUCCESS is marked only if updateWorkImpl returns. Any throwable
                                // it raises becomes a FAILURE state instead of escaping run().
                                operationImpl.markState(Operation.SUCCESS)
                            } catch (throwable: Throwable) {
                                operationImpl.markState(Operation.State.FAILURE(throwable))
                            }
                        }
                    }
                }
            }
        }
    }
}
