/*
 * Handles one press. It launches the press-start emitter, suspends until the pointer is released
 * or the gesture is cancelled, and then launches the end handler with that outcome. Both handlers
 * share the pressed state and the interaction source.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PressGestureScope.PressGestureHandler(
    second: Offset,
    coroutineScope: CoroutineScope,
    pressed: MutableState<PressInteraction.Press?>,
    preload: MutableInteractionSource,
) {
    // Launched without waiting, so waiting for release begins at once.
    coroutineScope.launch {
        PressInteractionEmitter(pressed, second, preload)(this)
    }
    // True on release, false on cancel.
    val released = tryAwaitRelease()
    coroutineScope.launch {
        PressInteractionEnd(pressed, released, preload)
    }
}
