/*
 * Waits for the runner's timeout, then cancels and clears its running job if its LiveData has no
 * active observers.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import kotlinx.coroutines.delay

class BlockRunnerCancelJob(
    private val runner: BlockRunner<*>
) {
    suspend fun cancelIfInactive() {
        delay(runner.timeoutInMs)
        if (!runner.liveData.hasActiveObservers()) {
            runner.runningJob?.cancel()
            runner.runningJob = null
        }
    }
}
