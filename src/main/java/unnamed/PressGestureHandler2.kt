/*
 * Runs press gesture handling on a pointer input scope, starting it again for every new gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PressGestureHandler2(
    private val pointerScope: PointerInputScope,
    private val block: Function3<*, *, *, *>,
    private val onPress: Function1<*, *>,
    private val gestureScope: PressGestureScopeImpl,
) {

    suspend fun handle(scope: CoroutineScope) {
        // awaitEachGesture repeats the block after each gesture ends, until the coroutine is
        // cancelled; the block receives the scope, both callbacks and the shared press gesture
        // scope.
        pointerScope.awaitEachGesture(
            PressGestureBlock(
                scope,
                block,
                onPress,
                gestureScope,
            )
        )
    }

}
