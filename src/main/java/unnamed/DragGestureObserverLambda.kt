/*
 * Runs down-and-drag gesture detection in this pointer input scope, reporting the gesture to the
 * given text drag observer.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.dragGestureObserver(observer: TextDragObserver) {
    detectDownAndDragGesturesWithObserver(observer)
}
