/*
 * Suspends until a pointer goes down, returning that change even if it was already consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

private suspend fun AwaitPointerEventScope.awaitFirstDownLambda(): PointerInputChange {
    // Passing false lets an already consumed down event still count.
    return awaitFirstDown(false)
}
