/*
 * Pointer-input block that packs the two interaction sources and the pressed, dragged and hovered
 * states into InteractionSources, then runs DragGestureScope with that bundle, the enabled flag,
 * the drag threshold and the offset state.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal class DragGestureHandler5(
    private val interactionSource: MutableInteractionSource,
    private val dragSource: MutableInteractionSource,
    private val pressedState: State<*>,
    private val draggedState: State<*>,
    private val hoveredState: State<*>,
    private val enabled: Boolean,
    private val dragThreshold: Float,
    private val offsetState: State<*>,
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val sources =
            InteractionSources(
                interactionSource,
                dragSource,
                pressedState,
                draggedState,
                hoveredState,
            )
        // coroutineScope suspends until DragGestureScope and every child it launches finish, and
        // cancels them together if one fails or the outer coroutine is cancelled.
        coroutineScope(
            DragGestureScope(
                scope,
                enabled,
                dragThreshold,
                sources,
                pressedState,
                offsetState,
                draggedState,
                hoveredState,
            )
        )
    }
}
