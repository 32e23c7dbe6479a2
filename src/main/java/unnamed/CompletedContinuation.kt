/*
 * Immutable record of a continuation's resume result, with optional cancellation handlers and
 * cause.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

internal data class CompletedContinuation(
  val result: Any?,
  val cancelHandler: CancelHandler? = null,
  val onCancellation: ((cause: Throwable) -> Unit)? = null,
  val idempotentResume: Any? = null,
  val cancelCause: Throwable? = null
)
