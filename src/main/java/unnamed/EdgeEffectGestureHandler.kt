/*
 * Runs PointerTrackingLambda, built from the overscroll effect, once for each new gesture, looping
 * until the coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.EdgeEffectGestureHandler(
    androidEdgeEffectOverscrollEffect: AndroidEdgeEffectOverscrollEffect
) = awaitEachGesture(
    block = PointerTrackingLambda(androidEdgeEffectOverscrollEffect)
)
