/*
 * Press handler that calls onPress, emits a Press at the press point, waits for the pointer to
 * lift, then calls onRelease and emits the matching Release.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

// Press handler that reports the press and its release to the interaction source.
class PressGestureLambda(
    val onPress: () -> Unit,
    val interaction: MutableInteractionSource,
    val onRelease: () -> Unit,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, pressPoint: Offset) {
        val press = PressInteraction.Press(pressPoint)
        onPress.invoke()
        interaction.emit(press)
        // Its Boolean result is discarded, so a cancelled press still continues to the release
        // steps.
        scope.tryAwaitRelease()
        onRelease.invoke()
        interaction.emit(PressInteraction.Release(press))
    }
}
