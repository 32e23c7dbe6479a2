/*
 * Installs tap detection on a pointer input scope with only an onPress handler, which
 * PressGestureLambda builds from the three stored values.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapGestureLambda3(
    private val onPress: () -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val onLongPress: () -> Unit
) {

    suspend fun PointerInputScope.invoke(){
        // No onTap, onDoubleTap or onLongPress handler goes to the detector, so onLongPress
        // reaches only PressGestureLambda.
        detectTapGestures(
            onPress = PressGestureLambda(onPress, interactionSource, onLongPress),
        )
    }
}
