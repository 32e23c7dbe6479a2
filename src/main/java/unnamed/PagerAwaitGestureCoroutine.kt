/*
 * Passes each gesture in the pointer scope, one at a time, to a PagerGestureHandler built for
 * pagerState; run suspends until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope

public class PagerAwaitGestureCoroutine(private val pointerScope: PointerInputScope, private val pagerState: PagerState) {
    @Suppress("FunctionName")
    public suspend fun run() {
        pointerScope.awaitEachGesture(PagerGestureHandler(pagerState, null))
    }
}
