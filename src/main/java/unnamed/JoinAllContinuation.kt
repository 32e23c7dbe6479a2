/*
 * Suspends until every given job completes; with no jobs it returns immediately.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

suspend fun joinAll(vararg jobs: Job) = jobs.toList().joinAll()
