/*
 * Waits for a pointer down that comes at least doubleTapMinTimeMillis after the first down, and
 * drops any earlier downs.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

public suspend fun AwaitPointerEventScope.DoubleTapDetector(firstPointerDown: PointerInputChange): PointerInputChange {
  var secondPointerDown: PointerInputChange
  val distaceAfterFirstPointerDown = firstPointerDown.uptimeMillis +
    viewConfiguration.doubleTapMinTimeMillis
  do {
    val downUpPointer = awaitFirstDown()
    secondPointerDown = downUpPointer
  } while (secondPointerDown.uptimeMillis < distaceAfterFirstPointerDown)
  return secondPointerDown
}
