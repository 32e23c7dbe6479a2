/*
 * Wraps a fixed offset and scrolls a nested scroll scope by it, reported as user input.
 */
package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class NestedScrollByLambda(private val delta: Offset) {
    suspend fun NestedScrollScope.invoke() {
        scrollBy(delta, NestedScrollSource.UserInput)
    }
}
