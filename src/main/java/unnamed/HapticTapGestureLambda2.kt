/*
 * Installs tap detection on a pointer input scope and hands each tap to a TapHandlerLambda built
 * from the captured haptics, box scope, thresholds and the two mutable states. Only onTap is
 * supplied, so other gestures get the library defaults. detectTapGestures suspends for as long as
 * the pointer input stays active.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

class HapticTapGestureLambda2(
    private val haptics: HapticFeedback,
    private val boxScope: BoxWithConstraintsScope,
    private val thresholdX: Float,
    private val thresholdY: Float,
    private val pressState: MutableState<Boolean>,
    private val offsetState: MutableState<Offset>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        val tapHandler = TapHandlerLambda(haptics, boxScope, thresholdX, thresholdY, pressState, offsetState)
        pointerScope.detectTapGestures(onTap = tapHandler)
    }
}
