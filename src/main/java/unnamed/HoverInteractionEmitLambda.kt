/*
 * Suspends while it emits a stored hover-enter interaction into the given
 * MutableInteractionSource.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

class HoverInteractionEmitLambda(
    private val interactionSource: MutableInteractionSource,
    private val hoverInteractionEnter: HoverInteraction.Enter
) {

    suspend fun invoke() =
        interactionSource.emit(hoverInteractionEnter)
}
