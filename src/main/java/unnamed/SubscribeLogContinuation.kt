/*
 * Logs subscribe success at debug level and ignores the Long it receives.
 */
package unnamed

import timber.log.Timber

class SubscribeLogContinuation : suspend (Long) -> Unit {
    override suspend fun invoke(value: Long) {
        Timber.d("success subscribe")
    }
}
