package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs an error raised while checking plans.
 *
 * @param cause the error to log.
 */
internal suspend fun FlowCollector<*>.`ErrorLoggingHandler`(
    cause: Throwable
) {
    // This only logs. Nothing is emitted and the error is not rethrown.
    Timber.e(cause, "error check plans")
}
