/*
 * Carries the suspended state of the main model's cloud-domain update: the model and domain list
 * kept across a suspension, the last result and the step label. Resuming re-enters
 * updateCloudDomains with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an4.ui.main.MainModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MainModelDomainsContinuation(
    val owner: MainModel,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {

    var model: MainModel? = null
    var domains: List<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.updateCloudDomains(null, this)
    }
}
