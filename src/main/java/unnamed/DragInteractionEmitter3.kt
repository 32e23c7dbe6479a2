/*
 * Emits the drag start interaction into one of the holder's two sources, primary when pressed is
 * true and secondary otherwise.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

internal class DragInteractionEmitter3(
    private val state: InteractionSourceHolder,
    private val pressed: Boolean,
    private val start: DragInteraction.Start,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The chosen source is cast at emit time, so a holder field that is not a
     * MutableInteractionSource throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ((if (pressed) state.primary else state.secondary) as MutableInteractionSource).emit(start)
    }
}
