/*
 * Acts as the continuation record for processNewAnchors on a SwipeableState, holding the spilled
 * state, anchors and value slots plus the last result and label. On resumption it stores the raw
 * result and calls processNewAnchors again, passing two nulls and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.SwipeableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SwipeableAnchorsContinuation(
    val state: SwipeableState<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledState: SwipeableState<*>? = null
    var spilledAnchors: Map<*, *>? = null
    var spilledValue: Float = 0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the resumption so the suspended call continues from its saved label
        label = label or Int.MIN_VALUE
        return state.`processNewAnchors$material_release`(null, null, this)
    }
}
