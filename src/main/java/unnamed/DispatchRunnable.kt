/*
 * Bundles several unrelated jobs into one Runnable: handing a surface edge to a
 * SurfaceProcessorNode, setting up a SurfaceView surface request, chaining futures, completing a
 * future after a runnable, running a Task-returning Callable, cancelling a camera surface update,
 * reporting a video format change, and updating a WorkManager work request. Each branch casts
 * first, second and third to the types it needs, so a mismatched trio fails with
 * ClassCastException. Branches that own a future or TaskCompletionSource report the failures of
 * their work through it, while the others let exceptions reach the thread running the Runnable.
 */
package unnamed

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.VideoCapture
import androidx.camera.view.h
import androidx.core.util.Preconditions
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.Configuration
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

// id selects which of the bundled tasks runs with the three captured values
internal class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val id: Int
): Runnable {
  override fun run() {
    if(id == 0){
      (first as SurfaceProcessorNode).a(second as SurfaceEdge, third as Map.Entry<*, *>)
    }else if (id != 1){
      if(id != 2){
        if(id != 3){
          if(id != 4){
            if(id != 5){
              if(id != 6){
                // Reached for any id outside 0 to 6. If the future is already cancelled, the
                // update is skipped. Otherwise the result of WorkerUpdater.a, given the manager's
                // processor, database, configuration and schedulers plus the request's spec and
                // tags, completes the future, and any Throwable fails it instead.
                val workManager = second as WorkManagerImpl
                val workRequest = third as WorkRequest
                val future = first as androidx.work.impl.utils.futures.SettableFuture<Any?>
                if (!future.isCancelled) {
                  try {
                    val processor: Processor = workManager.processor
                    val workDatabase: WorkDatabase = workManager.workDatabase
                    val configuration: Configuration = workManager.configuration
                    val schedulers: List<Scheduler> = workManager.schedulers
                    future.set(
                      WorkerUpdater.a(
                        processor, workDatabase, configuration, schedulers,
                        workRequest.workSpec, workRequest.tags
                      )
                    )
                  } catch (e: Throwable) {
                    future.setException(e)
                  }
                }
              }else{
                Util.castNonNull((first as VideoRendererEventListener.EventDispatcher).b).onVideoInputFormatChanged(
                  second as Format, third as DecoderReuseEvaluation
                )
              }
            }else{
              val defaults = VideoCapture.A
              // checkState throws IllegalStateException off the main thread before the flag is
              // set, so a call from the wrong thread changes nothing.
              Preconditions.checkState(
                Threads.isMainThread(),
                "Surface update cancellation should only occur on main thread."
              )
              (first as AtomicBoolean).set(true)
              (second as SessionConfig.Builder).removeCameraCaptureCallback(third as CameraCaptureCallback)
            }
          }else{
            // The continuation runs on executor, and a TaskCompletionForwarder completes
            // taskCompletionSource from it; if call() throws, or returns something that is not a
            // Task, the source fails at once.
            val callable = first as Callable<*>
            val executor = second as Executor
            val taskCompletionSource = third as TaskCompletionSource<Any>
            val executorService: ExecutorService = Utils.a
            try{
              (callable.call() as Task<Any>).continueWith(executor, TaskCompletionForwarder(2, taskCompletionSource))
            }catch (e: Exception){
              taskCompletionSource.setException(e)
            }
          }
        }else{
          val settableFuture = first as SettableFuture<Any?>
          val runnable = second as Runnable
          val sdkInt = Util.SDK_INT
          // set runs only after run() returns, so the future succeeds with third only when the
          // runnable has finished; a cancelled future skips the runnable entirely.
          try {
            if (!settableFuture.isCancelled) {
              runnable.run()
              settableFuture.set(third)
            }
          } catch (e: Throwable) {
            settableFuture.setException(e)
          }
        }
      }else{
        val future = first as ListenableFuture<Any?>
        val future2 = second as SettableFuture<Any?>
        val function = third as AsyncFunction<Any?, Any?>
        val sdkInt = Util.SDK_INT
        // The input future must already be done, since getDone throws IllegalStateException
        // otherwise and that lands in the RuntimeException branch. Cancellation of the input
        // cancels the output without interrupting, and an ExecutionException is unwrapped to its
        // cause.
        try {
          val futureValue: Any? = Futures.getDone(future)
          // The inner try keeps errors from function.apply, even a CancellationException, from
          // being taken for a failure of the input, so they only fail future2.
          try {
            future2.setFuture(function.apply(futureValue))
          } catch (e: Throwable) {
            future2.setException(e)
          }
        } catch (e: CancellationException) {
          future2.cancel(false)
        } catch (e: ExecutionException) {
          future2.setException(e.cause ?: e)
        } catch (e: RuntimeException) {
          future2.setException(e)
        } catch (e: Error) {
          future2.setException(e)
        }
      }
    }else{
      val owner = first as h
      val callback = owner.f
      callback.reset()
      val surfaceRequest = second as SurfaceRequest
      // A pending invalidation flag is consumed here: the new request is invalidated at once and
      // not stored.
      if (callback.pendingInvalidation) {
        callback.pendingInvalidation = false
        surfaceRequest.invalidate()
      } else {
        callback.surfaceRequest = surfaceRequest
        callback.listener = third as SurfaceListener
        val size = surfaceRequest.resolution
        callback.targetSize = size
        callback.surfaceProvided = false
        // If the surface cannot be handed over yet, the holder is fixed to the requested
        // resolution so the SurfaceView creates a surface of that size.
        if (!callback.tryToComplete()) {
          Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
          callback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
        }
      }
    }
  }
}
