/*
 * Keeps the local state of a suspended BaseVisualisation.updateViewpoint call, including the
 * current update and the iterator over updates, so that the call can continue after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of BaseVisualisation.updateViewpoint and re-enters it on resume.
class UpdateViewpointContinuation(
    val bv: BaseVisualisation,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var currentQueueingBv: BaseVisualisation? = null
    var currentUpdate: Update? = null
    var updateIterator: Iterator<*>? = null
    var done: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = this.label or Integer.MIN_VALUE
        // This re-enters updateViewpoint with this continuation, whose fields carry the saved
        // locals.
        return bv.updateViewpoint(null, false, this)
    }
}
