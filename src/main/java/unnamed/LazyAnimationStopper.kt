/*
 * Suspending block that calls stop on the o member of the given lazy-layout item animation and
 * ignores its scope.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import kotlinx.coroutines.CoroutineScope

class LazyAnimationStopper(
    private val animation: LazyLayoutItemAnimation
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animation.o.stop()
    }
}
