/*
 * Runs text down-and-drag gesture detection in this pointer scope, reporting each stage to the
 * given observer.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.`longPressDragGesture`(observer: TextDragObserver) = detectDownAndDragGesturesWithObserver(observer)
