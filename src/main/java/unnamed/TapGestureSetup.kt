/*
 * Pointer-input body that waits for taps and passes each one to a TapPressHandler built from the
 * box scope, both states and maxOffset. detectTapGestures keeps handling taps until the
 * pointer-input scope is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun TapGestureSetup(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    maxOffset: Float,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = TapPressHandler(boxWithConstraintsScope, firstState, secondState, maxOffset))
}
