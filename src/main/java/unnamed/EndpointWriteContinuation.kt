/*
 * Holds the suspended state of Endpoint.c between suspensions: the resume label, the last result,
 * and fields for the write channel, date, call context, request data and request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.engine.cio.Endpoint
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteWriteChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class EndpointWriteContinuation(val endpoint: Endpoint, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var writeChannel: ByteWriteChannel? = null
    var date: GMTDate? = null
    var callContext: Any? = null
    var requestData: Any? = null
    var request: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets label's sign bit while keeping its low bits, so label 2 becomes Int.MIN_VALUE + 2,
        // then re-enters c with this object.
        label = label or Int.MIN_VALUE
        return endpoint.c(null, null, this)
    }
}
