/*
 * Continuation for a suspending PullToRefreshModifierNode.b call: it keeps the node, a flags word,
 * the last resumed value and a node slot, and on resume records the value and re-enters b with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PullToRefreshContinuation(
    private val node: PullToRefreshModifierNode,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var nodeRef: PullToRefreshModifierNode? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The or sets the highest bit and keeps the lower bits.
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return node.b(this)
    }
}
