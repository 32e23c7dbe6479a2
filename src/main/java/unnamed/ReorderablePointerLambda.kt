/*
 * Pointer-input handler for a reorderable list. It enters the pointer event scope and hands
 * control to a ReorderablePointerEventLambda built with the reorderable state and a null first
 * argument.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import org.burnoutcrew.reorderable.ReorderableState

class ReorderablePointerLambda(
    private val reorderableState: ReorderableState<*>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope(
            ReorderablePointerEventLambda(
                null,
                reorderableState
            )
        )
    }
}
