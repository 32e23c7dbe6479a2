/*
 * Writes an info log line each time it is invoked and ignores its string argument.
 */
package unnamed

import timber.log.Timber

class AutoSearchStartLogger: suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        Timber.i("auto search started")
    }
}
