/*
 * Emits a focus interaction into the source, then disposes the optional handle after emit returns.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.DisposableHandle

internal suspend fun interactionEmitCoroutine(
    source: MutableInteractionSource,
    interaction: FocusInteraction,
    handle: DisposableHandle?
) {
    source.emit(interaction)
    handle?.dispose()
}
