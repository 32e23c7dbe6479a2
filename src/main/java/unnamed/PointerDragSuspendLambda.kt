/*
 * Runs drag detection on a pointer input scope, with a DragGestureLambda3 built from both offset
 * states and the value 3 as the drag callback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPointerDrag (firstState: MutableState<Offset>, secondState: MutableState<Offset>) = detectDragGestures ( onDrag = DragGestureLambda3 (firstState, secondState, 3) )
