/*
 * Sends a drag interaction to the dismissed interaction source while the shared flag is set, and
 * to the regular source otherwise.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitDragInteraction(
    interactionSources: InteractionSources,
    isDismissed: Ref.BooleanRef,
    interaction: DragInteraction
) {
    when (isDismissed.element) {
        // The cast throws ClassCastException if the source is not a MutableInteractionSource.
        true -> (interactionSources.dismissedInteractionSource as MutableInteractionSource).emit(interaction)
        false -> (interactionSources.interactionSource as MutableInteractionSource).emit(interaction)
    }
}
