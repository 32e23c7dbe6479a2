package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that hands right-click presses to the context menu state.
class ContextMenuRightClickLambda(val menuState: ContextMenuState) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Right-click handling runs inside this pointer input coroutine and lasts only while that
        // block is active.
        scope.onRightClickDown(androidx.compose.foundation.contextmenu.a(menuState))
    }
}
