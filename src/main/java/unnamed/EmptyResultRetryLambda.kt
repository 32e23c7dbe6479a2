/*
 * Retry predicate with the shape Flow.retryWhen expects: retries only EmptyResultException, at
 * most 30 times, waiting one second first.
 */
package unnamed

import com.pelrafen.an3.api.util.EmptyResultException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

suspend fun FlowCollector<*>.EmptyResultRetryLambda(
    cause: Throwable,
    retryCount: Long
): Boolean = cause is EmptyResultException && retryCount < 30 && run { delay(1.seconds); true }
