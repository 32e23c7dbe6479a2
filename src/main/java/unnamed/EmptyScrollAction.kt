/*
 * A ScrollScope block with an empty body, so running it performs no scroll steps.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

internal class EmptyScrollAction : suspend ScrollScope.() -> Unit {
    override suspend fun invoke(p1: ScrollScope) {

    }
}
