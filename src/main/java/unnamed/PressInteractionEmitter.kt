/*
 * Starts a new press at pressOffset. It first cancels any press still held in pressState, so
 * listeners see the old press end before the new one begins.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class PressInteractionEmitter(
    private val pressState: MutableState<PressInteraction.Press?>,
    private val pressOffset: Offset,
    private val interactionSource: MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val oldValue = pressState.value
        if (oldValue != null) {
            val cancel =
                androidx.compose.foundation.interaction.PressInteraction.Cancel(oldValue)
            interactionSource?.emit(cancel)
            // Cleared before the new press is emitted, so the state reads null while emit
            // suspends.
            pressState.value = null
        }
        val interaction =
            androidx.compose.foundation.interaction.PressInteraction.Press(pressOffset)
        interactionSource?.emit(interaction)
        // Stored after emission; this saved Press is what a later invocation cancels.
        pressState.value = interaction
    }
}
