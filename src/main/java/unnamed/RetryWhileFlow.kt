package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry predicate: allows a retry while the attempt number is below [maxRetries]
 * and [predicate] accepts the failure.
 */
internal class RetryWhileFlow(
	private val maxRetries: Long,
	private val predicate: suspend (Throwable) -> Boolean
) : suspend FlowCollector<*>.(Throwable, Long) -> Boolean {
	override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable, attempt: Long): Boolean {
		return when {
			// With maxRetries 3, attempts 0 to 2 may retry, and from 3 on the predicate is never
			// called.
			attempt >= maxRetries -> false
			else -> predicate(throwable)
		}
	}
}
