/*
 * Scroll block that performs no scrolling and returns at once.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

class NoOpScrollLambda : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {}

}
