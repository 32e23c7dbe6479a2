/*
 * Emits the given press interaction to this source, suspending while it is delivered.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

private suspend fun MutableInteractionSource.emitPress(pressInteraction: PressInteraction.Press) {
    emit(pressInteraction)
}
