/*
 * Continuation that resumes parseResponse. The saved fields hold values across suspension points,
 * and label records which point was reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.parseResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResponseParserContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var savedText: CharSequence? = null
    var savedObject: Any? = null
    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the high bit tells the re-entered function that it is resuming this state
        // machine, not starting a new call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters parseResponse with this continuation to resume its state machine
        @Suppress("UNCHECKED_CAST")
        return (::parseResponse as (ByteReadChannel?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
