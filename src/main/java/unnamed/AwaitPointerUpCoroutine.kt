package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Suspends until all pointers are up.
 */
suspend fun AwaitPointerEventScope.awaitPointerUpCoroutine() {
    // Returns immediately if no pointer is down when called.
    awaitAllPointersUp()
}
