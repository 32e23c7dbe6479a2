/*
 * Keeps the resume state of BaseVisualisation's viewpoint update. The saved visualisation, segment
 * and iterator, plus two float slots, carry values across a suspension. result and label hold the
 * resumed value and the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.fendetor.appyx.interactions.model.transition.Segment
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class VisualisationContinuation(
    @JvmField public val owner: BaseVisualisation<*, *, *, *>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField public var savedVisualisation: BaseVisualisation<*, *, *, *>? = null
    @JvmField public var savedSegment: Segment<*>? = null
    @JvmField public var savedIterator: Iterator<*>? = null
    @JvmField public var floatSlot0: Float = 0f
    @JvmField public var floatSlot1: Float = 0f
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    // Re-enters the suspended viewpoint update with this continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw Result value is kept, so a failure is stored as its failure wrapper rather than
        // thrown here.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return BaseVisualisation.`_access$updateViewpoint`(owner, null, 0.0f, this)
    }
}
