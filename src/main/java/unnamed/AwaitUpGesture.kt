/*
 * Suspends until every pointer lifts or the gesture is cancelled, watching the given event pass,
 * and returns the up change or null on cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.`awaitUpGesture`(pass: PointerEventPass): PointerInputChange? = waitForUpOrCancellation(pass)
