/*
 * Suspending callback that ignores its argument and waits the configured milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayCoroutine(private val delayMillis: Long) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        delay(delayMillis)
    }
}
