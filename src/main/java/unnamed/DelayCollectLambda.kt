package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends the collecting coroutine for [delayMillis] milliseconds.
 */
internal suspend fun FlowCollector<*>.delayCollectLambda(
    delayMillis: Long,
) {
    // A zero or negative delayMillis returns at once without suspending.
    delay(delayMillis)
}
