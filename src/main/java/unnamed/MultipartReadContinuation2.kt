/*
 * Carries the suspended state of a multipart part read: the multipart instance kept across a
 * suspension, the last result and the step label. Resuming calls readPart on the owner with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.CIOMultipartDataBase
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MultipartReadContinuation2(
    val owner: CIOMultipartDataBase,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {

    var multipart: CIOMultipartDataBase? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Declares FileNotFoundException for Java callers, because resuming runs readPart directly.
     */
    @Throws(FileNotFoundException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.readPart(this)
    }
}
