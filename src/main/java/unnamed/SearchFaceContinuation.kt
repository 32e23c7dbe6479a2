/*
 * Resume state for searchFace. Each resume stores the result, flags the label and calls searchFace
 * again with this continuation. The zero and null arguments are ignored on that path because the
 * call is a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.axxonnext.`AxxonNextClient$searchApi$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SearchFaceContinuation(
    private val axxonNextClientSearchFace: `AxxonNextClient$searchApi$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var api: `AxxonNextClient$searchApi$1`? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit tells searchFace that this is a resume.
        this.label = this.label or Int.MIN_VALUE
        return axxonNextClientSearchFace.searchFace(0L, 0L, null, null, 0.0f, this)
    }
}
