/*
 * Keeps the suspended state of owner.a; each resumption records the result, sets the sign bit of
 * label to mark a resumed call, and calls owner.a with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ModelListContinuation(
    private val owner: com.fendetor.appyx.interactions.model.b,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {

    var result: Any? = null

    var label = 0

    var cachedModel: com.fendetor.appyx.interactions.model.b? = null

    var pending: List<*>? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value.value
        this.label = label or Int.MIN_VALUE
        return owner.a(null, this)
    }

}
