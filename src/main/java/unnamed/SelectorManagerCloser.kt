package unnamed

import io.ktor.network.selector.SelectorManager
import kotlinx.coroutines.Job

/**
 * Waits for [job], then closes [selectorManager] and waits for its job to complete, also when
 * waiting for [job] fails.
 */
class SelectorManagerCloser(private val job: Job, private val selectorManager: SelectorManager) {
    suspend operator fun invoke() {
        try {
            job.join()
        } finally {
            selectorManager.close()
            // Throws if the selector context has no Job.
            selectorManager.coroutineContext[Job]!!.join()
        }
    }
}
