/*
 * When run is called from a coroutine, completes the future with the foreground info that the
 * coroutine worker supplies.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

class ForegroundInfoWorker(private val future: JobListenableFuture<ForegroundInfo>, private val coroutineWorker: CoroutineWorker) {
    suspend fun run() {
        future.complete(coroutineWorker.getForegroundInfo())
    }
}
