/*
 * Builds a pointer modifier that reports taps to onTap and mirrors each gesture on the interaction
 * source as a Press followed by a Release or a Cancel. Events are read on the Initial pass. Emits
 * run in launched coroutines so the gesture loop never suspends on them, and pressState carries
 * the open press between those coroutines and disposal.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun TextFieldTapPressModifier(
    onTap: (Offset) -> Unit,
    interactionSource: MutableInteractionSource,
): Modifier {
    val coroutineScope = rememberCoroutineScope()
    // Holds the press emitted for the current gesture, or null when none is open. The null check
    // below keeps a second Press from going out while one is still open.
    val pressState = remember { mutableStateOf<PressInteraction.Press?>(null) }
    // Lets the gesture block, which restarts only when interactionSource changes, call the newest
    // onTap.
    val currentOnTap = rememberUpdatedState(onTap)
    DisposableEffect(interactionSource) {
        onDispose {
            // onDispose cannot suspend, so tryEmit cancels any press still open when the modifier
            // leaves composition or the source changes.
            pressState.value?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
        }
    }
    return Modifier.pointerInput(interactionSource) {
        awaitEachGesture {
            val down = awaitFirstDown(pass = PointerEventPass.Initial)
            coroutineScope.launch {
                if (pressState.value == null) {
                    val press = PressInteraction.Press(down.position)
                    pressState.value = press
                    interactionSource.emit(press)
                }
            }

            // Null means the gesture was cancelled. onTap is skipped, but the press is still
            // cancelled below.
            val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
            if (up != null) {
                currentOnTap.value(up.position)
                // Consuming the up keeps other handlers from also treating it as a click.
                up.consume()
            }

            val finishingGesturePress = pressState.value
            if (finishingGesturePress != null) {
                coroutineScope.launch {
                    // NonCancellable lets Release or Cancel go out even if the scope is cancelled
                    // during the emit.
                    withContext(NonCancellable) {
                        interactionSource.emit(
                            if (up != null) PressInteraction.Release(finishingGesturePress)
                            else PressInteraction.Cancel(finishingGesturePress)
                        )
                    }
                    // Cleared only after the emit finishes, so the next gesture can open a new
                    // press.
                    pressState.value = null
                }
            }
        }
    }
}
