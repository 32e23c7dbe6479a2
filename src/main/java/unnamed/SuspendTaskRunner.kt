/*
 * A coroutine body that calls resetState on the supplied delegate when it runs, ignoring its
 * receiver scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class SuspendTaskRunner(
    private val delegate: PressGestureScope2,
) : suspend CoroutineScope.() -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.resetState()
    }
}
