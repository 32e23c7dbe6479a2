/*
 * Starts a gesture-handler job in the given scope, then loops over pointer gestures with a zoom
 * detector that shares the same handler and scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class GestureLoopLauncher(
    private val pointerScope: PointerInputScope,
    private val gestureHandler: OffsetCallbackHolder
) {
    public suspend fun launchIn(scope: CoroutineScope) {
        // UNDISPATCHED runs the job at once up to its first suspension, before gesture waiting
        // starts.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = GestureHandlerJob(gestureHandler))
        pointerScope.awaitEachGesture(
            DetectZoomLambda(gestureHandler, scope)
        )
    }
}
