/*
 * Logs a debug message on a successful unsubscribe and ignores the Long value.
 */
package unnamed

import timber.log.Timber

class UnsubscribeSuccessLogger : suspend (Long) -> Unit {
  override suspend operator fun invoke(value: Long) {
    Timber.d("success unsubscribe")
  }
}
